/*
 * Builds OrderPayService instances for Dagger: get creates one with the no-argument constructor
 * and then fills its fields through the stored members injector.
 */
package com.sankuai.sjst.rms.ls.order.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderPayService_Factory implements Factory<OrderPayService> {
  private final MembersInjector<OrderPayService> orderPayServiceMembersInjector;

  public OrderPayService_Factory(MembersInjector<OrderPayService> orderPayServiceMembersInjector) {
    // The assert only checks when assertions are enabled with -ea; otherwise a null injector is
    // stored as is.
    assert orderPayServiceMembersInjector != null;
    this.orderPayServiceMembersInjector = orderPayServiceMembersInjector;
  }

  /**
   * Every call returns a new OrderPayService.
   */
  @Override
  public OrderPayService get() {
    return MembersInjectors.injectMembers(orderPayServiceMembersInjector, new OrderPayService());
  }

  public static Factory<OrderPayService> create(
      MembersInjector<OrderPayService> orderPayServiceMembersInjector) {
    return new OrderPayService_Factory(orderPayServiceMembersInjector);
  }
}
