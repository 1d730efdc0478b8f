/*
 * Creates ApiV2OrdersDinnerCheckoutServlet instances for Dagger. Each get calls the no-argument
 * constructor and passes the new servlet through the stored members injector, so the dinner
 * controller field is filled before the servlet is handed out.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApiV2OrdersDinnerCheckoutServlet_Factory
        implements Factory<ApiV2OrdersDinnerCheckoutServlet> {
  private final MembersInjector<ApiV2OrdersDinnerCheckoutServlet> apiV2OrdersDinnerCheckoutServletMembersInjector;

  public ApiV2OrdersDinnerCheckoutServlet_Factory(
      MembersInjector<ApiV2OrdersDinnerCheckoutServlet> apiV2OrdersDinnerCheckoutServletMembersInjector) {
    // This is checked only with assertions enabled; otherwise a null injector first fails inside
    // get.
    assert apiV2OrdersDinnerCheckoutServletMembersInjector != null;
    this.apiV2OrdersDinnerCheckoutServletMembersInjector = apiV2OrdersDinnerCheckoutServletMembersInjector;
  }

  @Override
  public ApiV2OrdersDinnerCheckoutServlet get() {
    return MembersInjectors.injectMembers(
        apiV2OrdersDinnerCheckoutServletMembersInjector, new ApiV2OrdersDinnerCheckoutServlet());
  }

  /**
   * Static entry point equal to calling the constructor.
   */
  public static Factory<ApiV2OrdersDinnerCheckoutServlet> create(
      MembersInjector<ApiV2OrdersDinnerCheckoutServlet> apiV2OrdersDinnerCheckoutServletMembersInjector) {
    return new ApiV2OrdersDinnerCheckoutServlet_Factory(apiV2OrdersDinnerCheckoutServletMembersInjector);
  }
}
