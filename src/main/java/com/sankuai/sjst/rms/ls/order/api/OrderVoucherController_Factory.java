/*
 * Creates OrderVoucherController instances for dependency injection. get() calls the no-argument
 * constructor, then passes the new object to the stored members injector so that its manager field
 * is filled before the object is returned.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderVoucherController_Factory implements Factory<OrderVoucherController> {
  private final MembersInjector<OrderVoucherController> orderVoucherControllerMembersInjector;

  public OrderVoucherController_Factory(
      MembersInjector<OrderVoucherController> orderVoucherControllerMembersInjector) {
    // This check runs only when assertions are enabled; otherwise a null injector is stored
    // without complaint.
    assert orderVoucherControllerMembersInjector != null;
    this.orderVoucherControllerMembersInjector = orderVoucherControllerMembersInjector;
  }

  @Override
  public OrderVoucherController get() {
    return MembersInjectors
        .injectMembers(orderVoucherControllerMembersInjector, new OrderVoucherController());
  }

  public static Factory<OrderVoucherController> create(
      MembersInjector<OrderVoucherController> orderVoucherControllerMembersInjector) {
    return new OrderVoucherController_Factory(orderVoucherControllerMembersInjector);
  }
}
