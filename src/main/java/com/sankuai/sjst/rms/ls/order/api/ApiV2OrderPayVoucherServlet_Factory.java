/*
 * Supplies ApiV2OrderPayVoucherServlet instances for Dagger. Each get builds a new servlet through
 * its no-argument constructor and runs the stored members injector on it, so the voucher
 * controller field is set before anyone receives the servlet.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApiV2OrderPayVoucherServlet_Factory
        implements Factory<ApiV2OrderPayVoucherServlet> {
  private final MembersInjector<ApiV2OrderPayVoucherServlet> apiV2OrderPayVoucherServletMembersInjector;

  public ApiV2OrderPayVoucherServlet_Factory(
      MembersInjector<ApiV2OrderPayVoucherServlet> apiV2OrderPayVoucherServletMembersInjector) {
    // This runs only with assertions enabled; without them, a null injector is first caught when
    // get uses it.
    assert apiV2OrderPayVoucherServletMembersInjector != null;
    this.apiV2OrderPayVoucherServletMembersInjector = apiV2OrderPayVoucherServletMembersInjector;
  }

  @Override
  public ApiV2OrderPayVoucherServlet get() {
    return MembersInjectors.injectMembers(
        apiV2OrderPayVoucherServletMembersInjector, new ApiV2OrderPayVoucherServlet());
  }

  public static Factory<ApiV2OrderPayVoucherServlet> create(
      MembersInjector<ApiV2OrderPayVoucherServlet> apiV2OrderPayVoucherServletMembersInjector) {
    return new ApiV2OrderPayVoucherServlet_Factory(apiV2OrderPayVoucherServletMembersInjector);
  }
}
