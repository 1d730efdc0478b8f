/*
 * Sets the orderVoucherController field of an ApiV1OrderPayVoucherCancelServlet. It turns the
 * stored provider into a lazy holder, so the controller is not created until the servlet first
 * needs it.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiV1OrderPayVoucherCancelServlet_MembersInjector
    implements MembersInjector<ApiV1OrderPayVoucherCancelServlet> {
  /**
   * Only the provider is kept; the controller itself is never fetched here.
   */
  private final Provider<OrderVoucherController> orderVoucherControllerProvider;

  public ApiV1OrderPayVoucherCancelServlet_MembersInjector(
      Provider<OrderVoucherController> orderVoucherControllerProvider) {
    assert orderVoucherControllerProvider != null;
    this.orderVoucherControllerProvider = orderVoucherControllerProvider;
  }

  public static MembersInjector<ApiV1OrderPayVoucherCancelServlet> create(
      Provider<OrderVoucherController> orderVoucherControllerProvider) {
    return new ApiV1OrderPayVoucherCancelServlet_MembersInjector(orderVoucherControllerProvider);
  }

  @Override
  public void injectMembers(ApiV1OrderPayVoucherCancelServlet instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The DoubleCheck holder calls the provider at most once and caches the result, even when
    // several threads call get() at the same time.
    instance.orderVoucherController = DoubleCheck.lazy(orderVoucherControllerProvider);
  }

  public static void injectOrderVoucherController(
      ApiV1OrderPayVoucherCancelServlet instance,
      Provider<OrderVoucherController> orderVoucherControllerProvider) {
    instance.orderVoucherController = DoubleCheck.lazy(orderVoucherControllerProvider);
  }
}
