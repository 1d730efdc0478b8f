/*
 * Builds OrderVoucherManager instances for Dagger: each get() call creates a new object with the
 * no-argument constructor and has the stored members injector fill its fields before returning it.
 */
package com.sankuai.sjst.rms.ls.order.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderVoucherManager_Factory implements Factory<OrderVoucherManager> {
  private final MembersInjector<OrderVoucherManager> orderVoucherManagerMembersInjector;

  public OrderVoucherManager_Factory(
      MembersInjector<OrderVoucherManager> orderVoucherManagerMembersInjector) {
    // Java assertions run only when enabled, so without them a null injector is stored and fails
    // later in get().
    assert orderVoucherManagerMembersInjector != null;
    this.orderVoucherManagerMembersInjector = orderVoucherManagerMembersInjector;
  }

  @Override
  public OrderVoucherManager get() {
    return MembersInjectors.injectMembers(
        orderVoucherManagerMembersInjector, new OrderVoucherManager());
  }

  public static Factory<OrderVoucherManager> create(
      MembersInjector<OrderVoucherManager> orderVoucherManagerMembersInjector) {
    return new OrderVoucherManager_Factory(orderVoucherManagerMembersInjector);
  }
}
