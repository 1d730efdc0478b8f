/*
 * Fills the lazy coupon controller field of ApiV2OrderPayCouponServlet from a Dagger Provider.
 * Each injection wraps the provider in DoubleCheck.lazy, so the controller is requested at most
 * once per servlet, on its first get, and the same instance is returned afterwards, across threads
 * too.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiV2OrderPayCouponServlet_MembersInjector
    implements MembersInjector<ApiV2OrderPayCouponServlet> {
  private final Provider<OrderCouponController> orderCouponControllerProvider;

  public ApiV2OrderPayCouponServlet_MembersInjector(
      Provider<OrderCouponController> orderCouponControllerProvider) {
    assert orderCouponControllerProvider != null;
    this.orderCouponControllerProvider = orderCouponControllerProvider;
  }

  public static MembersInjector<ApiV2OrderPayCouponServlet> create(
      Provider<OrderCouponController> orderCouponControllerProvider) {
    return new ApiV2OrderPayCouponServlet_MembersInjector(orderCouponControllerProvider);
  }

  @Override
  public void injectMembers(ApiV2OrderPayCouponServlet instance) {
    // A null servlet is refused with a clear message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderCouponController = DoubleCheck.lazy(orderCouponControllerProvider);
  }

  /**
   * Sets just this field from any provider. It skips the null check, so a null instance throws a
   * plain NullPointerException.
   */
  public static void injectOrderCouponController(
      ApiV2OrderPayCouponServlet instance, Provider<OrderCouponController> orderCouponController) {
    instance.orderCouponController = DoubleCheck.lazy(orderCouponController);
  }
}
