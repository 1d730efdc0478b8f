/*
 * Builds checkout print servlets ready for use. get() calls the no-argument constructor and then
 * runs the stored members injector on the new object, so the servlet it returns already has its
 * controller field set. The injector is supplied once, through the constructor or create(), and
 * reused on every get().
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApiV1OrderCheckoutPrintServlet_Factory implements Factory<ApiV1OrderCheckoutPrintServlet> {
  private final MembersInjector<ApiV1OrderCheckoutPrintServlet> apiV1OrderCheckoutPrintServletMembersInjector;

  public ApiV1OrderCheckoutPrintServlet_Factory(
      MembersInjector<ApiV1OrderCheckoutPrintServlet> apiV1OrderCheckoutPrintServletMembersInjector) {
    // This null check only takes effect when the JVM runs with assertions enabled.
    assert apiV1OrderCheckoutPrintServletMembersInjector != null;
    this.apiV1OrderCheckoutPrintServletMembersInjector =
        apiV1OrderCheckoutPrintServletMembersInjector;
  }

  @Override
  public ApiV1OrderCheckoutPrintServlet get() {
    return MembersInjectors.injectMembers(
        apiV1OrderCheckoutPrintServletMembersInjector, new ApiV1OrderCheckoutPrintServlet());
  }

  public static Factory<ApiV1OrderCheckoutPrintServlet> create(
      MembersInjector<ApiV1OrderCheckoutPrintServlet> apiV1OrderCheckoutPrintServletMembersInjector) {
    return new ApiV1OrderCheckoutPrintServlet_Factory(apiV1OrderCheckoutPrintServletMembersInjector);
  }
}
