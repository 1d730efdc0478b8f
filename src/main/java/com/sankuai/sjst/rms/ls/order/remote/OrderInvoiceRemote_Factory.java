/*
 * Builds OrderInvoiceRemote instances for Dagger. Each get() constructs a new object with the
 * no-argument constructor, then passes it to the stored members injector to fill its fields before
 * returning it.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderInvoiceRemote_Factory implements Factory<OrderInvoiceRemote> {
  private final MembersInjector<OrderInvoiceRemote> orderInvoiceRemoteMembersInjector;

  public OrderInvoiceRemote_Factory(MembersInjector<OrderInvoiceRemote> orderInvoiceRemoteMembersInjector) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null injector is stored
    // as is.
    assert orderInvoiceRemoteMembersInjector != null;
    this.orderInvoiceRemoteMembersInjector = orderInvoiceRemoteMembersInjector;
  }

  @Override
  public OrderInvoiceRemote get() {
    return MembersInjectors.injectMembers(orderInvoiceRemoteMembersInjector, new OrderInvoiceRemote());
  }

  public static Factory<OrderInvoiceRemote> create(
      MembersInjector<OrderInvoiceRemote> orderInvoiceRemoteMembersInjector) {
    return new OrderInvoiceRemote_Factory(orderInvoiceRemoteMembersInjector);
  }
}
