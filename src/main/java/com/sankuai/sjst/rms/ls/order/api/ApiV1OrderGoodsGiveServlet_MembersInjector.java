/*
 * Injects the goods controller into a give servlet by assigning DoubleCheck.lazy over the stored
 * provider. The resulting Lazy asks the provider on its first get() and keeps that controller for
 * later calls, so each injected servlet resolves its controller at most once. The static variant
 * makes the same assignment with a provider chosen by the caller.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiV1OrderGoodsGiveServlet_MembersInjector
    implements MembersInjector<ApiV1OrderGoodsGiveServlet> {
  private final Provider<OrderGoodsController> orderGoodsControllerProvider;

  public ApiV1OrderGoodsGiveServlet_MembersInjector(
      Provider<OrderGoodsController> orderGoodsControllerProvider) {
    // This null check only takes effect when assertions are enabled.
    assert orderGoodsControllerProvider != null;
    this.orderGoodsControllerProvider = orderGoodsControllerProvider;
  }

  public static MembersInjector<ApiV1OrderGoodsGiveServlet> create(
      Provider<OrderGoodsController> orderGoodsControllerProvider) {
    return new ApiV1OrderGoodsGiveServlet_MembersInjector(orderGoodsControllerProvider);
  }

  @Override
  public void injectMembers(ApiV1OrderGoodsGiveServlet instance) {
    // Fails fast with a clear message when the servlet is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderGoodsController = DoubleCheck.lazy(orderGoodsControllerProvider);
  }

  public static void injectOrderGoodsController(
      ApiV1OrderGoodsGiveServlet instance, Provider<OrderGoodsController> orderGoodsControllerProvider) {
    instance.orderGoodsController = DoubleCheck.lazy(orderGoodsControllerProvider);
  }
}
