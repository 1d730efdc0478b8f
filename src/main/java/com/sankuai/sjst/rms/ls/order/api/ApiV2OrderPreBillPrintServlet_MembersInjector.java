/*
 * Sets the lazy print controller on ApiV2OrderPreBillPrintServlet. Wrapping the provider with
 * DoubleCheck.lazy per servlet means the controller is requested only when the servlet first calls
 * get. That one instance is kept for all later calls, also under concurrent requests.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiV2OrderPreBillPrintServlet_MembersInjector
    implements MembersInjector<ApiV2OrderPreBillPrintServlet> {
  private final Provider<PrintPreBillController> printPreBillControllerProvider;

  public ApiV2OrderPreBillPrintServlet_MembersInjector(
      Provider<PrintPreBillController> printPreBillControllerProvider) {
    assert printPreBillControllerProvider != null;
    this.printPreBillControllerProvider = printPreBillControllerProvider;
  }

  public static MembersInjector<ApiV2OrderPreBillPrintServlet> create(
      Provider<PrintPreBillController> printPreBillControllerProvider) {
    return new ApiV2OrderPreBillPrintServlet_MembersInjector(printPreBillControllerProvider);
  }

  @Override
  public void injectMembers(ApiV2OrderPreBillPrintServlet instance) {
    // A null servlet gets a NullPointerException with a clear message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.printPreBillController = DoubleCheck.lazy(printPreBillControllerProvider);
  }

  /**
   * Injects just this field from the given provider, without the null check above.
   */
  public static void injectPrintPreBillController(
      ApiV2OrderPreBillPrintServlet instance,
      Provider<PrintPreBillController> printPreBillController) {
    instance.printPreBillController = DoubleCheck.lazy(printPreBillController);
  }
}
