/*
 * Dagger factory that yields InvoiceService by taking an InvoiceServiceImpl from its provider and
 * routing it through InvoiceModule.provideInvoiceServiceImpl. It caches nothing, so each get call
 * asks the provider again.
 */
package com.sankuai.sjst.module;

import com.sankuai.sjst.rms.ls.invoice.service.InvoiceService;
import com.sankuai.sjst.rms.ls.invoice.service.InvoiceServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InvoiceModule_ProvideInvoiceServiceImplFactory implements Factory<InvoiceService> {
  private final Provider<InvoiceServiceImpl> implProvider;

  public InvoiceModule_ProvideInvoiceServiceImplFactory(Provider<InvoiceServiceImpl> implProvider) {
    // The assert only runs with assertions enabled; otherwise a null provider fails at the first
    // get.
    assert implProvider != null;
    this.implProvider = implProvider;
  }

  @Override
  public InvoiceService get() {
    // If the module method returns null, this throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        InvoiceModule.provideInvoiceServiceImpl(implProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvoiceService> create(Provider<InvoiceServiceImpl> implProvider) {
    return new InvoiceModule_ProvideInvoiceServiceImplFactory(implProvider);
  }
}
