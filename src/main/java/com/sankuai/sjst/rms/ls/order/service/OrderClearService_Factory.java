/*
 * Builds OrderClearService objects for Dagger: get() calls the empty constructor, then passes the
 * new object to the members injector, which sets its fields before it is returned.
 */
package com.sankuai.sjst.rms.ls.order.service;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class OrderClearService_Factory implements Factory<OrderClearService> {
  private final MembersInjector<OrderClearService> orderClearServiceMembersInjector;

  public OrderClearService_Factory(MembersInjector<OrderClearService> orderClearServiceMembersInjector) {
    // The assert runs only when assertions are enabled; without them a null injector is stored and
    // fails later in get().
    assert orderClearServiceMembersInjector != null;
    this.orderClearServiceMembersInjector = orderClearServiceMembersInjector;
  }

  @Override
  public OrderClearService get() {
    // Each call creates a new object; this factory caches nothing.
    return MembersInjectors.injectMembers(
        orderClearServiceMembersInjector, new OrderClearService());
  }

  public static Factory<OrderClearService> create(MembersInjector<OrderClearService> orderClearServiceMembersInjector) {
    return new OrderClearService_Factory(orderClearServiceMembersInjector);
  }
}
