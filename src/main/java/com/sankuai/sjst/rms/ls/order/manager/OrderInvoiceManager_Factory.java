/*
 * Builds OrderInvoiceManager objects for Dagger by calling the no-argument constructor and then
 * running the supplied MembersInjector on the new object.
 */
package com.sankuai.sjst.rms.ls.order.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderInvoiceManager_Factory implements Factory<OrderInvoiceManager> {
  private final MembersInjector<OrderInvoiceManager> orderInvoiceManagerMembersInjector;

  public OrderInvoiceManager_Factory(MembersInjector<OrderInvoiceManager> orderInvoiceManagerMembersInjector) {
    assert orderInvoiceManagerMembersInjector != null;
    this.orderInvoiceManagerMembersInjector = orderInvoiceManagerMembersInjector;
  }

  @Override
  public OrderInvoiceManager get() {
    // Each get() makes a new instance, so one injector fills every object this factory returns.
    return MembersInjectors.injectMembers(orderInvoiceManagerMembersInjector, new OrderInvoiceManager());
  }

  /**
   * Wraps the injector in a new factory. No provider is read until get() is called.
   */
  public static Factory<OrderInvoiceManager> create(
      MembersInjector<OrderInvoiceManager> orderInvoiceManagerMembersInjector) {
    return new OrderInvoiceManager_Factory(orderInvoiceManagerMembersInjector);
  }
}
