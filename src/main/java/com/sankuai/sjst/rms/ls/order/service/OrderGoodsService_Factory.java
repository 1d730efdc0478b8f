/*
 * Supplies OrderGoodsService instances for Dagger. Each get call builds a new object with the
 * no-argument constructor, then has the stored members injector fill its fields before returning
 * it, so no instance is cached here.
 */
package com.sankuai.sjst.rms.ls.order.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderGoodsService_Factory implements Factory<OrderGoodsService> {
  private final MembersInjector<OrderGoodsService> orderGoodsServiceMembersInjector;

  public OrderGoodsService_Factory(MembersInjector<OrderGoodsService> orderGoodsServiceMembersInjector) {
    // This assert only runs when assertions are enabled. Otherwise a null injector is stored
    // without complaint and shows up only when get is called.
    assert orderGoodsServiceMembersInjector != null;
    this.orderGoodsServiceMembersInjector = orderGoodsServiceMembersInjector;
  }

  @Override
  public OrderGoodsService get() {
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object, so the service is fully wired before any caller sees it.
    return MembersInjectors.injectMembers(orderGoodsServiceMembersInjector, new OrderGoodsService());
  }

  public static Factory<OrderGoodsService> create(MembersInjector<OrderGoodsService> orderGoodsServiceMembersInjector) {
    return new OrderGoodsService_Factory(orderGoodsServiceMembersInjector);
  }
}
