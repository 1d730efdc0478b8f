/*
 * Sets the goods controller on a price modify servlet. injectMembers assigns DoubleCheck.lazy over
 * the stored provider, so the servlet's Lazy calls the provider once, on its first get(), and
 * returns the cached controller afterwards. The static injectOrderGoodsController performs the
 * same assignment with a provider supplied by the caller and skips the null check.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiV1OrderGoodsPriceModifyServlet_MembersInjector
    implements MembersInjector<ApiV1OrderGoodsPriceModifyServlet> {
  private final Provider<OrderGoodsController> orderGoodsControllerProvider;

  public ApiV1OrderGoodsPriceModifyServlet_MembersInjector(
      Provider<OrderGoodsController> orderGoodsControllerProvider) {
    // This null check only takes effect with assertions enabled.
    assert orderGoodsControllerProvider != null;
    this.orderGoodsControllerProvider = orderGoodsControllerProvider;
  }

  public static MembersInjector<ApiV1OrderGoodsPriceModifyServlet> create(
      Provider<OrderGoodsController> orderGoodsControllerProvider) {
    return new ApiV1OrderGoodsPriceModifyServlet_MembersInjector(orderGoodsControllerProvider);
  }

  @Override
  public void injectMembers(ApiV1OrderGoodsPriceModifyServlet instance) {
    // Rejects a null servlet with an explicit message before the field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderGoodsController = DoubleCheck.lazy(orderGoodsControllerProvider);
  }

  public static void injectOrderGoodsController(
      ApiV1OrderGoodsPriceModifyServlet instance,
      Provider<OrderGoodsController> orderGoodsControllerProvider) {
    instance.orderGoodsController = DoubleCheck.lazy(orderGoodsControllerProvider);
  }
}
