/*
 * Fills the invoiceService field of an OrderInvoiceRemote from a provider.
 * OrderInvoiceRemote_Factory calls it right after construction, so each instance that factory
 * returns has the service set.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import com.sankuai.sjst.rms.ls.invoice.service.InvoiceService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderInvoiceRemote_MembersInjector implements MembersInjector<OrderInvoiceRemote> {
  private final Provider<InvoiceService> invoiceServiceProvider;

  public OrderInvoiceRemote_MembersInjector(Provider<InvoiceService> invoiceServiceProvider) {
    assert invoiceServiceProvider != null;
    this.invoiceServiceProvider = invoiceServiceProvider;
  }

  public static MembersInjector<OrderInvoiceRemote> create(Provider<InvoiceService> invoiceServiceProvider) {
    return new OrderInvoiceRemote_MembersInjector(invoiceServiceProvider);
  }

  @Override
  public void injectMembers(OrderInvoiceRemote instance) {
    // Rejects a null target before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether instances share one service depends on the
    // provider's scope.
    instance.invoiceService = invoiceServiceProvider.get();
  }
}
