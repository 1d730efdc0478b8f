/*
 * Injects the lazy dinner controller into ApiV2OrdersDinnerCheckoutServlet. Each injection wraps
 * the provider in DoubleCheck.lazy, so the controller is obtained once per servlet, when its first
 * request calls get. The cached instance is returned from then on, thread-safely.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiV2OrdersDinnerCheckoutServlet_MembersInjector
    implements MembersInjector<ApiV2OrdersDinnerCheckoutServlet> {
  private final Provider<DinnerOrderController> dinnerOrderControllerProvider;

  public ApiV2OrdersDinnerCheckoutServlet_MembersInjector(
      Provider<DinnerOrderController> dinnerOrderControllerProvider) {
    assert dinnerOrderControllerProvider != null;
    this.dinnerOrderControllerProvider = dinnerOrderControllerProvider;
  }

  public static MembersInjector<ApiV2OrdersDinnerCheckoutServlet> create(
      Provider<DinnerOrderController> dinnerOrderControllerProvider) {
    return new ApiV2OrdersDinnerCheckoutServlet_MembersInjector(dinnerOrderControllerProvider);
  }

  @Override
  public void injectMembers(ApiV2OrdersDinnerCheckoutServlet instance) {
    // Refuses a null servlet with a descriptive NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dinnerOrderController = DoubleCheck.lazy(dinnerOrderControllerProvider);
  }

  /**
   * Injects only this field from the given provider and skips the null check, so a null servlet
   * fails on the assignment itself.
   */
  public static void injectDinnerOrderController(
      ApiV2OrdersDinnerCheckoutServlet instance,
      Provider<DinnerOrderController> dinnerOrderController) {
    instance.dinnerOrderController = DoubleCheck.lazy(dinnerOrderController);
  }
}
