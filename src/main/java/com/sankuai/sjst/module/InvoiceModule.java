/*
 * Dagger module that exposes InvoiceServiceImpl as the singleton InvoiceService binding and
 * returns the injected instance as it is.
 */
package com.sankuai.sjst.module;

import com.sankuai.sjst.rms.ls.invoice.service.InvoiceService;
import com.sankuai.sjst.rms.ls.invoice.service.InvoiceServiceImpl;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class InvoiceModule {

    @Singleton
    @Provides
    public static InvoiceService provideInvoiceServiceImpl(InvoiceServiceImpl impl) {
        return impl;
    }
}
