/*
 * Builds ApiV1InvoicesPaperTagModifyServlet instances for Dagger. get() calls the package-private
 * no-argument constructor and then runs the new object through the stored members injector, which
 * fills its invoiceController field. create() is a static shortcut for the constructor, and each
 * get() call makes a fresh servlet.
 */
package com.sankuai.sjst.rms.ls.invoice.controller;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class ApiV1InvoicesPaperTagModifyServlet_Factory
    implements Factory<ApiV1InvoicesPaperTagModifyServlet> {
    private final MembersInjector<ApiV1InvoicesPaperTagModifyServlet>
              apiV1InvoicesPaperTagModifyServletMembersInjector;

          public ApiV1InvoicesPaperTagModifyServlet_Factory(
                              MembersInjector<ApiV1InvoicesPaperTagModifyServlet>
                                            apiV1InvoicesPaperTagModifyServletMembersInjector) {
                          // This null check runs only when the JVM has assertions enabled;
                          // otherwise a null injector is stored and first fails when get() uses
                          // it.
                          assert apiV1InvoicesPaperTagModifyServletMembersInjector != null;
                          this.apiV1InvoicesPaperTagModifyServletMembersInjector =
                                  apiV1InvoicesPaperTagModifyServletMembersInjector;
                  }

          @Override
  public ApiV1InvoicesPaperTagModifyServlet get() {
                          // injectMembers hands back the same instance it was given, so the
                          // servlet is returned with its field already set.
                          return MembersInjectors.injectMembers(
                                  apiV1InvoicesPaperTagModifyServletMembersInjector,
                                              new ApiV1InvoicesPaperTagModifyServlet());
                  }

          public static Factory<ApiV1InvoicesPaperTagModifyServlet>
        create(
        MembersInjector<ApiV1InvoicesPaperTagModifyServlet>
                        apiV1InvoicesPaperTagModifyServletMembersInjector) {
                          return new ApiV1InvoicesPaperTagModifyServlet_Factory(
                                          apiV1InvoicesPaperTagModifyServletMembersInjector);
                  }
}
