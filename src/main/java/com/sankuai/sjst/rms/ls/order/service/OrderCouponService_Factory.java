/*
 * Builds OrderCouponService objects for Dagger: get() creates an object with the empty constructor
 * and hands it to the members injector, which fills its fields. The object is then returned ready
 * for use.
 */
package com.sankuai.sjst.rms.ls.order.service;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class OrderCouponService_Factory implements Factory<OrderCouponService> {
  private final MembersInjector<OrderCouponService> orderCouponServiceMembersInjector;

  public OrderCouponService_Factory(MembersInjector<OrderCouponService> orderCouponServiceMembersInjector) {
    // The null check runs only when assertions are enabled.
    assert orderCouponServiceMembersInjector != null;
    this.orderCouponServiceMembersInjector = orderCouponServiceMembersInjector;
  }

  @Override
  public OrderCouponService get() {
    // A new object is built on every call; nothing is cached here.
    return MembersInjectors.injectMembers(
        orderCouponServiceMembersInjector, new OrderCouponService());
  }

  public static Factory<OrderCouponService> create(MembersInjector<OrderCouponService> orderCouponServiceMembersInjector) {
    return new OrderCouponService_Factory(orderCouponServiceMembersInjector);
  }
}
