/*
 * Sets InvoiceController.invoiceService from a Provider<InvoiceService> whenever an instance is
 * injected.
 */
package com.sankuai.sjst.rms.ls.invoice.controller;

import com.sankuai.sjst.rms.ls.invoice.service.InvoiceService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceController_MembersInjector implements MembersInjector<InvoiceController> {
    private final Provider<InvoiceService> invoiceServiceProvider;

    public InvoiceController_MembersInjector(Provider<InvoiceService> invoiceServiceProvider) {
        assert invoiceServiceProvider != null;
        this.invoiceServiceProvider = invoiceServiceProvider;
    }

    public static MembersInjector<InvoiceController> create(
            Provider<InvoiceService> invoiceServiceProvider) {
        return new InvoiceController_MembersInjector(invoiceServiceProvider);
    }

    @Override
    public void injectMembers(InvoiceController instance) {
        // Rejects a null target before touching the provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Unlike the servlet injectors, the service is fetched eagerly here, at injection time,
        // rather than wrapped in a Lazy.
        instance.invoiceService = invoiceServiceProvider.get();
    }
}
