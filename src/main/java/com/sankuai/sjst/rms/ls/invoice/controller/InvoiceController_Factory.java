/*
 * Supplies InvoiceController objects: get() runs the public constructor and then lets the stored
 * members injector set invoiceService before returning the object. Each get() yields a new
 * controller; the servlets still see one each, because DoubleCheck caches the first result.
 */
package com.sankuai.sjst.rms.ls.invoice.controller;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class InvoiceController_Factory implements Factory<InvoiceController> {
    private final MembersInjector<InvoiceController> invoiceControllerMembersInjector;

          public InvoiceController_Factory(
                              MembersInjector<InvoiceController> invoiceControllerMembersInjector) {
                          // Enforced only when assertions are enabled.
                          assert invoiceControllerMembersInjector != null;
                          this.invoiceControllerMembersInjector = invoiceControllerMembersInjector;
                  }

          @Override
  public InvoiceController get() {
                          return MembersInjectors.injectMembers(
                                  invoiceControllerMembersInjector, new InvoiceController());
                  }

          public static Factory<InvoiceController> create(
        MembersInjector<InvoiceController> invoiceControllerMembersInjector) {
                          return new InvoiceController_Factory(invoiceControllerMembersInjector);
                  }
}
