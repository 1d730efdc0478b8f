/*
 * Supplies OrderOnAccountPayService instances. Each get() call constructs one with the no-argument
 * constructor and runs the held members injector on it, so its dependency fields are set before
 * the caller sees it. create() wraps the constructor.
 */
package com.sankuai.sjst.rms.ls.order.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderOnAccountPayService_Factory implements Factory<OrderOnAccountPayService> {
  private final MembersInjector<OrderOnAccountPayService> orderOnAccountPayServiceMembersInjector;

  public OrderOnAccountPayService_Factory(MembersInjector<OrderOnAccountPayService> orderOnAccountPayServiceMembersInjector) {
    // Checked only with assertions enabled; otherwise a null injector fails on the first get().
    assert orderOnAccountPayServiceMembersInjector != null;
    this.orderOnAccountPayServiceMembersInjector = orderOnAccountPayServiceMembersInjector;
  }

  @Override
  public OrderOnAccountPayService get() {
    return MembersInjectors.injectMembers(orderOnAccountPayServiceMembersInjector, new OrderOnAccountPayService());
  }

  public static Factory<OrderOnAccountPayService> create(MembersInjector<OrderOnAccountPayService> orderOnAccountPayServiceMembersInjector) {
    return new OrderOnAccountPayService_Factory(orderOnAccountPayServiceMembersInjector);
  }
}
