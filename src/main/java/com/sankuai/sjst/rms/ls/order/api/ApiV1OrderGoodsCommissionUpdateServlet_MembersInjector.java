/*
 * Sets the goods controller field on a commission update servlet. injectMembers wraps the stored
 * provider in DoubleCheck.lazy, so each servlet gets its own Lazy. That Lazy calls the provider
 * only on its first get() and returns the cached controller afterwards. injectOrderGoodsController
 * makes the same assignment with a provider the caller passes in, and it does not check the
 * instance for null.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiV1OrderGoodsCommissionUpdateServlet_MembersInjector
    implements MembersInjector<ApiV1OrderGoodsCommissionUpdateServlet> {
  private final Provider<OrderGoodsController> orderGoodsControllerProvider;

  public ApiV1OrderGoodsCommissionUpdateServlet_MembersInjector(
      Provider<OrderGoodsController> orderGoodsControllerProvider) {
    // This null check only takes effect when assertions are enabled.
    assert orderGoodsControllerProvider != null;
    this.orderGoodsControllerProvider = orderGoodsControllerProvider;
  }

  public static MembersInjector<ApiV1OrderGoodsCommissionUpdateServlet> create(
      Provider<OrderGoodsController> orderGoodsControllerProvider) {
    return new ApiV1OrderGoodsCommissionUpdateServlet_MembersInjector(
        orderGoodsControllerProvider);
  }

  @Override
  public void injectMembers(ApiV1OrderGoodsCommissionUpdateServlet instance) {
    // Rejects a null servlet with an explicit NullPointerException message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderGoodsController = DoubleCheck.lazy(orderGoodsControllerProvider);
  }

  public static void injectOrderGoodsController(
      ApiV1OrderGoodsCommissionUpdateServlet instance,
      Provider<OrderGoodsController> orderGoodsControllerProvider) {
    instance.orderGoodsController = DoubleCheck.lazy(orderGoodsControllerProvider);
  }
}
