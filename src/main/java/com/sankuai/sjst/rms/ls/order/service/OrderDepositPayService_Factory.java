/*
 * Builds OrderDepositPayService objects for Dagger: get() calls the empty constructor, then passes
 * the new object to the members injector, which sets all its fields. The object is returned only
 * after injection is finished.
 */
package com.sankuai.sjst.rms.ls.order.service;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class OrderDepositPayService_Factory implements Factory<OrderDepositPayService> {
  private final MembersInjector<OrderDepositPayService> orderDepositPayServiceMembersInjector;

  public OrderDepositPayService_Factory(MembersInjector<OrderDepositPayService> orderDepositPayServiceMembersInjector) {
    // The null check runs only when assertions are enabled; otherwise a null injector fails on the
    // first get().
    assert orderDepositPayServiceMembersInjector != null;
    this.orderDepositPayServiceMembersInjector = orderDepositPayServiceMembersInjector;
  }

  @Override
  public OrderDepositPayService get() {
    // Each call builds a new object; no instance is kept here.
    return MembersInjectors.injectMembers(
        orderDepositPayServiceMembersInjector, new OrderDepositPayService());
  }

  public static Factory<OrderDepositPayService> create(MembersInjector<OrderDepositPayService> orderDepositPayServiceMembersInjector) {
    return new OrderDepositPayService_Factory(orderDepositPayServiceMembersInjector);
  }
}
