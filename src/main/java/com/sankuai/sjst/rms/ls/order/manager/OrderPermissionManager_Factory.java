/*
 * Builds OrderPermissionManager instances. Each get call creates a new object with the no-arg
 * constructor and then runs the stored members injector on it to fill the injected fields.
 */
package com.sankuai.sjst.rms.ls.order.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderPermissionManager_Factory implements Factory<OrderPermissionManager> {
  private final MembersInjector<OrderPermissionManager> orderPermissionManagerMembersInjector;

  public OrderPermissionManager_Factory(
      MembersInjector<OrderPermissionManager> orderPermissionManagerMembersInjector) {
    // The null check runs only when JVM assertions are enabled.
    assert orderPermissionManagerMembersInjector != null;
    this.orderPermissionManagerMembersInjector = orderPermissionManagerMembersInjector;
  }

  @Override
  public OrderPermissionManager get() {
    // The instance is constructed first and injected second, so permissionRemote is set before the
    // object is returned.
    return MembersInjectors.injectMembers(
        orderPermissionManagerMembersInjector, new OrderPermissionManager());
  }

  public static Factory<OrderPermissionManager> create(
      MembersInjector<OrderPermissionManager> orderPermissionManagerMembersInjector) {
    return new OrderPermissionManager_Factory(orderPermissionManagerMembersInjector);
  }
}
