/*
 * Supplies OrderTableService instances by creating each one with its no-argument constructor and
 * then filling its fields through a members injector.
 */
package com.sankuai.sjst.rms.ls.order.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderTableService_Factory implements Factory<OrderTableService> {
  /**
   * One injector is shared by every instance this factory creates.
   */
  private final MembersInjector<OrderTableService> orderTableServiceMembersInjector;

  public OrderTableService_Factory(MembersInjector<OrderTableService> orderTableServiceMembersInjector) {
    assert orderTableServiceMembersInjector != null;
    this.orderTableServiceMembersInjector = orderTableServiceMembersInjector;
  }

  @Override
  public OrderTableService get() {
    // Each get builds a new service, because nothing is cached here. The fields are injected
    // before it is returned, so callers never receive an instance whose dependencies are still
    // unset.
    return MembersInjectors.injectMembers(orderTableServiceMembersInjector, new OrderTableService());
  }

  /**
   * This wraps the constructor and returns the Factory interface type.
   */
  public static Factory<OrderTableService> create(MembersInjector<OrderTableService> orderTableServiceMembersInjector) {
    return new OrderTableService_Factory(orderTableServiceMembersInjector);
  }
}
