/*
 * Supplies InvoiceServiceImpl instances for Dagger by constructing one and running member
 * injection on it.
 */
package com.sankuai.sjst.rms.ls.invoice.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InvoiceServiceImpl_Factory implements Factory<InvoiceServiceImpl> {
  private final MembersInjector<InvoiceServiceImpl> invoiceServiceImplMembersInjector;

  /**
   * The null check is a Java assert, so it is skipped unless assertions are enabled at run time.
   */
  public InvoiceServiceImpl_Factory(MembersInjector<InvoiceServiceImpl> invoiceServiceImplMembersInjector) {
    assert invoiceServiceImplMembersInjector != null;
    this.invoiceServiceImplMembersInjector = invoiceServiceImplMembersInjector;
  }

  @Override
  public InvoiceServiceImpl get() {
    // Each call builds and injects a new instance; this factory does no caching itself.
    return MembersInjectors.injectMembers(
        invoiceServiceImplMembersInjector, new InvoiceServiceImpl());
  }

  public static Factory<InvoiceServiceImpl> create(
      MembersInjector<InvoiceServiceImpl> invoiceServiceImplMembersInjector) {
    return new InvoiceServiceImpl_Factory(invoiceServiceImplMembersInjector);
  }
}
