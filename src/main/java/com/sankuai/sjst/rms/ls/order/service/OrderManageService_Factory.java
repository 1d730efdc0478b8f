/*
 * Builds OrderManageService instances for Dagger. get() creates the service with its no-argument
 * constructor, passes it to the stored members injector to fill its fields, and then returns it.
 * create() is a static shortcut for the constructor.
 */
package com.sankuai.sjst.rms.ls.order.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderManageService_Factory implements Factory<OrderManageService> {
  private final MembersInjector<OrderManageService> orderManageServiceMembersInjector;

  public OrderManageService_Factory(MembersInjector<OrderManageService> orderManageServiceMembersInjector) {
    // This check runs only when the JVM has assertions enabled. Without them a null injector is
    // stored and only fails when get() is called.
    assert orderManageServiceMembersInjector != null;
    this.orderManageServiceMembersInjector = orderManageServiceMembersInjector;
  }

  @Override
  public OrderManageService get() {
    // Each call constructs a new OrderManageService and injects it before any caller can see it.
    return MembersInjectors.injectMembers(orderManageServiceMembersInjector, new OrderManageService());
  }

  public static Factory<OrderManageService> create(MembersInjector<OrderManageService> orderManageServiceMembersInjector) {
    return new OrderManageService_Factory(orderManageServiceMembersInjector);
  }
}
