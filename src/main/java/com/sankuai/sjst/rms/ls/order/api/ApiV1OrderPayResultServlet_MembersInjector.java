/*
 * Fills the orderPayController field of an ApiV1OrderPayResultServlet by wrapping the controller
 * provider in a DoubleCheck lazy holder.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiV1OrderPayResultServlet_MembersInjector
    implements MembersInjector<ApiV1OrderPayResultServlet> {
  private final Provider<OrderPayController> orderPayControllerProvider;

  public ApiV1OrderPayResultServlet_MembersInjector(
      Provider<OrderPayController> orderPayControllerProvider) {
    assert orderPayControllerProvider != null;
    this.orderPayControllerProvider = orderPayControllerProvider;
  }

  public static MembersInjector<ApiV1OrderPayResultServlet> create(
      Provider<OrderPayController> orderPayControllerProvider) {
    return new ApiV1OrderPayResultServlet_MembersInjector(orderPayControllerProvider);
  }

  @Override
  public void injectMembers(ApiV1OrderPayResultServlet instance) {
    // A null servlet is rejected here with a NullPointerException that says why.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new holder is made for each servlet. It asks the provider once, on its first get(), and
    // afterwards returns the cached controller.
    instance.orderPayController = DoubleCheck.lazy(orderPayControllerProvider);
  }

  /**
   * Performs the same assignment without an injector object. It has no null check, so a null
   * instance fails on the field write itself.
   */
  public static void injectOrderPayController(
      ApiV1OrderPayResultServlet instance,
      Provider<OrderPayController> orderPayControllerProvider) {
    instance.orderPayController = DoubleCheck.lazy(orderPayControllerProvider);
  }
}
