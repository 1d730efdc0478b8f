/*
 * Sets the invoiceController field of ApiV1InvoicesPaperTagModifyServlet from a
 * Provider<InvoiceController>. Both the instance method and the static injectInvoiceController
 * wrap the provider in DoubleCheck.lazy. As a result, the controller is not requested until the
 * servlet first calls get(), and later calls return that same object.
 */
package com.sankuai.sjst.rms.ls.invoice.controller;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiV1InvoicesPaperTagModifyServlet_MembersInjector
    implements MembersInjector<ApiV1InvoicesPaperTagModifyServlet> {
    private final Provider<InvoiceController> invoiceControllerProvider;

          public ApiV1InvoicesPaperTagModifyServlet_MembersInjector(
                              Provider<InvoiceController> invoiceControllerProvider) {
                          assert invoiceControllerProvider != null;
                          this.invoiceControllerProvider = invoiceControllerProvider;
                  }

          public static MembersInjector<ApiV1InvoicesPaperTagModifyServlet> create(
                              Provider<InvoiceController> invoiceControllerProvider) {
                          return new ApiV1InvoicesPaperTagModifyServlet_MembersInjector(
                                          invoiceControllerProvider);
                  }

          @Override
  public void injectMembers(ApiV1InvoicesPaperTagModifyServlet instance) {
                          // A null target is rejected before any field is written, with the
                          // message shown below.
                          if (instance == null) {
                                              throw new NullPointerException(
                                                                      "Cannot inject members into a null reference");
                                          }
                          // Each injection builds its own Lazy, so two servlet instances would
                          // each ask the provider once.
                          instance.invoiceController = DoubleCheck.lazy(invoiceControllerProvider);
                  }

          /**
           * Static form for callers that already hold both the instance and the provider; it has
           * no explicit null check, so a null instance throws when the field is assigned.
           */
          public static void injectInvoiceController(
        ApiV1InvoicesPaperTagModifyServlet instance,
                      Provider<InvoiceController> invoiceControllerProvider) {
                          instance.invoiceController = DoubleCheck.lazy(invoiceControllerProvider);
                  }
}
