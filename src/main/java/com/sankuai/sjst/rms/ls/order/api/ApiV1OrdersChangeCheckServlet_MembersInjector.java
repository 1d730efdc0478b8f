/*
 * Fills the orderCalculateController field of an ApiV1OrdersChangeCheckServlet with a Dagger Lazy
 * built from the stored provider. The controller is therefore not created until the servlet first
 * calls get(), and that servlet reuses it afterwards. The instance method and the static helper
 * make the same assignment, but only the instance method rejects a null target.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiV1OrdersChangeCheckServlet_MembersInjector
        implements MembersInjector<ApiV1OrdersChangeCheckServlet> {
  private final Provider<OrderCalculateController> orderCalculateControllerProvider;

  public ApiV1OrdersChangeCheckServlet_MembersInjector(
      Provider<OrderCalculateController> orderCalculateControllerProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert orderCalculateControllerProvider != null;
    this.orderCalculateControllerProvider = orderCalculateControllerProvider;
  }

  public static MembersInjector<ApiV1OrdersChangeCheckServlet> create(
      Provider<OrderCalculateController> orderCalculateControllerProvider) {
    return new ApiV1OrdersChangeCheckServlet_MembersInjector(orderCalculateControllerProvider);
  }

  @Override
  public void injectMembers(ApiV1OrdersChangeCheckServlet instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new memoizing Lazy is made on each call, so every injected servlet holds its own single
    // controller from first use on.
    instance.orderCalculateController = DoubleCheck.lazy(orderCalculateControllerProvider);
  }

  public static void injectOrderCalculateController(
      ApiV1OrdersChangeCheckServlet instance,
      Provider<OrderCalculateController> orderCalculateControllerProvider) {
    instance.orderCalculateController = DoubleCheck.lazy(orderCalculateControllerProvider);
  }
}
