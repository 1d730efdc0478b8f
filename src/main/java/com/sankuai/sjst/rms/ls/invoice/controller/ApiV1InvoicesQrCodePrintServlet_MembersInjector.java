/*
 * Fills the invoiceController field of ApiV1InvoicesQrCodePrintServlet from a
 * Provider<InvoiceController>. Both injection paths wrap the provider in DoubleCheck.lazy, which
 * calls provider.get() at most once and returns that result on every later call. This defers
 * creating the controller until a request needs it.
 */
package com.sankuai.sjst.rms.ls.invoice.controller;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiV1InvoicesQrCodePrintServlet_MembersInjector
    implements MembersInjector<ApiV1InvoicesQrCodePrintServlet> {
    /**
     * Kept unwrapped here; a new Lazy around it is made for each instance injected.
     */
    private final Provider<InvoiceController> invoiceControllerProvider;

          public ApiV1InvoicesQrCodePrintServlet_MembersInjector(
                              Provider<InvoiceController> invoiceControllerProvider) {
                          assert invoiceControllerProvider != null;
                          this.invoiceControllerProvider = invoiceControllerProvider;
                  }

          public static MembersInjector<ApiV1InvoicesQrCodePrintServlet> create(
                              Provider<InvoiceController> invoiceControllerProvider) {
                          return new ApiV1InvoicesQrCodePrintServlet_MembersInjector(
                                          invoiceControllerProvider);
                  }

          @Override
  public void injectMembers(ApiV1InvoicesQrCodePrintServlet instance) {
                          // Fails fast on a null target instead of hitting a NullPointerException
                          // on the field write.
                          if (instance == null) {
                                              throw new NullPointerException(
                                                                      "Cannot inject members into a null reference");
                                          }
                          instance.invoiceController = DoubleCheck.lazy(invoiceControllerProvider);
                  }

          /**
           * Same effect as injectMembers but without the explicit null check on instance.
           */
          public static void injectInvoiceController(
        ApiV1InvoicesQrCodePrintServlet instance,
                      Provider<InvoiceController> invoiceControllerProvider) {
                          instance.invoiceController = DoubleCheck.lazy(invoiceControllerProvider);
                  }
}
