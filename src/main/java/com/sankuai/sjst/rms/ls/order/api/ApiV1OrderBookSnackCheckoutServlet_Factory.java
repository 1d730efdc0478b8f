/*
 * Builds ApiV1OrderBookSnackCheckoutServlet objects. get() creates a fresh servlet through its
 * package-private constructor, passes it to MembersInjectors.injectMembers with the stored
 * injector, and returns it with bookOrderController set. create is a static shortcut for the
 * constructor.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApiV1OrderBookSnackCheckoutServlet_Factory implements Factory<ApiV1OrderBookSnackCheckoutServlet> {
  private final MembersInjector<ApiV1OrderBookSnackCheckoutServlet> apiV1OrderBookSnackCheckoutServletMembersInjector;

  public ApiV1OrderBookSnackCheckoutServlet_Factory(MembersInjector<ApiV1OrderBookSnackCheckoutServlet> apiV1OrderBookSnackCheckoutServletMembersInjector) {
    // Enforced only when assertions are enabled.
    assert apiV1OrderBookSnackCheckoutServletMembersInjector != null;
    this.apiV1OrderBookSnackCheckoutServletMembersInjector = apiV1OrderBookSnackCheckoutServletMembersInjector;
  }

  @Override
  public ApiV1OrderBookSnackCheckoutServlet get() {
    // Nothing is cached here, so every call yields a separate servlet.
    return MembersInjectors.injectMembers(
        apiV1OrderBookSnackCheckoutServletMembersInjector,
        new ApiV1OrderBookSnackCheckoutServlet());
  }

  public static Factory<ApiV1OrderBookSnackCheckoutServlet> create(
      MembersInjector<ApiV1OrderBookSnackCheckoutServlet> apiV1OrderBookSnackCheckoutServletMembersInjector) {
    return new ApiV1OrderBookSnackCheckoutServlet_Factory(
        apiV1OrderBookSnackCheckoutServletMembersInjector);
  }
}
