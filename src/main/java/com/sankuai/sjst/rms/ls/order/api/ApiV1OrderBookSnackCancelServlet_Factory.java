/*
 * Supplies ApiV1OrderBookSnackCancelServlet instances for dagger. Each get() call constructs a new
 * servlet and runs the stored members injector on it, so the object it returns already has its
 * bookOrderController field set.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApiV1OrderBookSnackCancelServlet_Factory implements Factory<ApiV1OrderBookSnackCancelServlet> {
  private final MembersInjector<ApiV1OrderBookSnackCancelServlet> apiV1OrderBookSnackCancelServletMembersInjector;

  public ApiV1OrderBookSnackCancelServlet_Factory(MembersInjector<ApiV1OrderBookSnackCancelServlet> apiV1OrderBookSnackCancelServletMembersInjector) {
    // Checked only when the JVM runs with assertions enabled.
    assert apiV1OrderBookSnackCancelServletMembersInjector != null;
    this.apiV1OrderBookSnackCancelServletMembersInjector = apiV1OrderBookSnackCancelServletMembersInjector;
  }

  @Override
  public ApiV1OrderBookSnackCancelServlet get() {
    return MembersInjectors.injectMembers(
        apiV1OrderBookSnackCancelServletMembersInjector, new ApiV1OrderBookSnackCancelServlet());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<ApiV1OrderBookSnackCancelServlet> create(
      MembersInjector<ApiV1OrderBookSnackCancelServlet> apiV1OrderBookSnackCancelServletMembersInjector) {
    return new ApiV1OrderBookSnackCancelServlet_Factory(
        apiV1OrderBookSnackCancelServletMembersInjector);
  }
}
