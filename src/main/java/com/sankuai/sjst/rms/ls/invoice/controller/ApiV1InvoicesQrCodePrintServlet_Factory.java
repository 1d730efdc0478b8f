/*
 * Produces ApiV1InvoicesQrCodePrintServlet objects for Dagger by calling the package-private
 * constructor. It then lets the stored members injector set the servlet's Lazy controller field.
 * The static create() only wraps the constructor, and every get() returns a new instance.
 */
package com.sankuai.sjst.rms.ls.invoice.controller;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class ApiV1InvoicesQrCodePrintServlet_Factory
    implements Factory<ApiV1InvoicesQrCodePrintServlet> {
    private final MembersInjector<ApiV1InvoicesQrCodePrintServlet>
              apiV1InvoicesQrCodePrintServletMembersInjector;

          public ApiV1InvoicesQrCodePrintServlet_Factory(
                              MembersInjector<ApiV1InvoicesQrCodePrintServlet>
                                            apiV1InvoicesQrCodePrintServletMembersInjector) {
                          // Checked only with assertions enabled; without them a null injector is
                          // kept and breaks at the first get().
                          assert apiV1InvoicesQrCodePrintServletMembersInjector != null;
                          this.apiV1InvoicesQrCodePrintServletMembersInjector =
                                  apiV1InvoicesQrCodePrintServletMembersInjector;
                  }

          @Override
  public ApiV1InvoicesQrCodePrintServlet get() {
                          // The injector sets the field on the very object passed in and that
                          // object is returned, so no copy is made.
                          return MembersInjectors.injectMembers(
                                  apiV1InvoicesQrCodePrintServletMembersInjector,
                                              new ApiV1InvoicesQrCodePrintServlet());
                  }

          public static Factory<ApiV1InvoicesQrCodePrintServlet>
        create(
        MembersInjector<ApiV1InvoicesQrCodePrintServlet>
                        apiV1InvoicesQrCodePrintServletMembersInjector) {
                          return new ApiV1InvoicesQrCodePrintServlet_Factory(
                                          apiV1InvoicesQrCodePrintServletMembersInjector);
                  }
}
