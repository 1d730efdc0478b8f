/*
 * Produces ApiV2OrderPreBillPrintServlet instances for Dagger. get constructs a new servlet with
 * the no-argument constructor and runs the stored members injector on it, so the print controller
 * field is set before the servlet is returned.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApiV2OrderPreBillPrintServlet_Factory
        implements Factory<ApiV2OrderPreBillPrintServlet> {
  private final MembersInjector<ApiV2OrderPreBillPrintServlet> apiV2OrderPreBillPrintServletMembersInjector;

  public ApiV2OrderPreBillPrintServlet_Factory(
      MembersInjector<ApiV2OrderPreBillPrintServlet> apiV2OrderPreBillPrintServletMembersInjector) {
    // This is only enforced when Java assertions are on; otherwise a null injector shows up as a
    // failure in get.
    assert apiV2OrderPreBillPrintServletMembersInjector != null;
    this.apiV2OrderPreBillPrintServletMembersInjector = apiV2OrderPreBillPrintServletMembersInjector;
  }

  @Override
  public ApiV2OrderPreBillPrintServlet get() {
    return MembersInjectors.injectMembers(
        apiV2OrderPreBillPrintServletMembersInjector, new ApiV2OrderPreBillPrintServlet());
  }

  public static Factory<ApiV2OrderPreBillPrintServlet> create(
      MembersInjector<ApiV2OrderPreBillPrintServlet> apiV2OrderPreBillPrintServletMembersInjector) {
    return new ApiV2OrderPreBillPrintServlet_Factory(apiV2OrderPreBillPrintServletMembersInjector);
  }
}
