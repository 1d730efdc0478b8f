/*
 * Builds OrderInvoiceService instances for Dagger by calling the no-argument constructor and then
 * having the stored members injector fill the fields.
 */
package com.sankuai.sjst.rms.ls.order.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderInvoiceService_Factory implements Factory<OrderInvoiceService> {
  private final MembersInjector<OrderInvoiceService> orderInvoiceServiceMembersInjector;
  
  /**
   * This assert only runs when JVM assertions are enabled.
   */
  public OrderInvoiceService_Factory(MembersInjector<OrderInvoiceService> orderInvoiceServiceMembersInjector) { assert orderInvoiceServiceMembersInjector != null;
    this.orderInvoiceServiceMembersInjector = orderInvoiceServiceMembersInjector; }
  
  @Override
  public OrderInvoiceService get() {
    // Each call to get builds a new service, and its fields are set before it is returned.
    return MembersInjectors.injectMembers(this.orderInvoiceServiceMembersInjector, new OrderInvoiceService());
  }
  
  public static Factory<OrderInvoiceService> create(MembersInjector<OrderInvoiceService> membersInjector) {
    return new OrderInvoiceService_Factory(membersInjector);
  }
}
