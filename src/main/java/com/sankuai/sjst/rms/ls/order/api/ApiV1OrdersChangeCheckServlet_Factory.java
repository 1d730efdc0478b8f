/*
 * Dagger factory that creates ApiV1OrdersChangeCheckServlet. get() builds a new instance with the
 * no-argument constructor and then runs the members injector on it to fill the Lazy controller
 * field. The injector is supplied once through create or the constructor and kept for every get().
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApiV1OrdersChangeCheckServlet_Factory implements Factory<ApiV1OrdersChangeCheckServlet> {
  private final MembersInjector<ApiV1OrdersChangeCheckServlet> apiV1OrdersChangeCheckServletMembersInjector;

  public ApiV1OrdersChangeCheckServlet_Factory(
      MembersInjector<ApiV1OrdersChangeCheckServlet> apiV1OrdersChangeCheckServletMembersInjector) {
    // Runs only when the JVM enables assertions.
    assert apiV1OrdersChangeCheckServletMembersInjector != null;
    this.apiV1OrdersChangeCheckServletMembersInjector =
        apiV1OrdersChangeCheckServletMembersInjector;
  }

  @Override
  public ApiV1OrdersChangeCheckServlet get() {
    // Each call constructs a new servlet instance before injecting its members.
    return MembersInjectors.injectMembers(
        apiV1OrdersChangeCheckServletMembersInjector, new ApiV1OrdersChangeCheckServlet());
  }

  public static Factory<ApiV1OrdersChangeCheckServlet> create(
      MembersInjector<ApiV1OrdersChangeCheckServlet> apiV1OrdersChangeCheckServletMembersInjector) {
    return new ApiV1OrdersChangeCheckServlet_Factory(apiV1OrdersChangeCheckServletMembersInjector);
  }
}
