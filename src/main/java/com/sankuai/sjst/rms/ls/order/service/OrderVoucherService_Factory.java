/*
 * Supplies OrderVoucherService instances to Dagger. get builds each service with its no-argument
 * constructor and then fills its fields through the members injector passed in at creation.
 */
package com.sankuai.sjst.rms.ls.order.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderVoucherService_Factory implements Factory<OrderVoucherService> {
  private final MembersInjector<OrderVoucherService> orderVoucherServiceMembersInjector;

  public OrderVoucherService_Factory(MembersInjector<OrderVoucherService> orderVoucherServiceMembersInjector) {
    // This null check is an assert, so it runs only when the JVM has assertions enabled.
    assert orderVoucherServiceMembersInjector != null;
    this.orderVoucherServiceMembersInjector = orderVoucherServiceMembersInjector;
  }

  @Override
  public OrderVoucherService get() {
    // Every get returns a new instance, and this factory keeps no cache.
    return MembersInjectors.injectMembers(
        orderVoucherServiceMembersInjector, new OrderVoucherService());
  }

  public static Factory<OrderVoucherService> create(
      MembersInjector<OrderVoucherService> orderVoucherServiceMembersInjector) {
    return new OrderVoucherService_Factory(orderVoucherServiceMembersInjector);
  }
}
