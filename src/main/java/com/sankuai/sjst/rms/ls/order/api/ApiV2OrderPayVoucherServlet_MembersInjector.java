/*
 * Injects the voucher controller into ApiV2OrderPayVoucherServlet. The provider is wrapped with
 * DoubleCheck.lazy for each servlet, so the controller is fetched only on that servlet's first
 * get, and the cached instance is reused by later requests, thread-safely.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiV2OrderPayVoucherServlet_MembersInjector
    implements MembersInjector<ApiV2OrderPayVoucherServlet> {
  private final Provider<OrderVoucherController> orderVoucherControllerProvider;

  public ApiV2OrderPayVoucherServlet_MembersInjector(
      Provider<OrderVoucherController> orderVoucherControllerProvider) {
    assert orderVoucherControllerProvider != null;
    this.orderVoucherControllerProvider = orderVoucherControllerProvider;
  }

  public static MembersInjector<ApiV2OrderPayVoucherServlet> create(
      Provider<OrderVoucherController> orderVoucherControllerProvider) {
    return new ApiV2OrderPayVoucherServlet_MembersInjector(orderVoucherControllerProvider);
  }

  @Override
  public void injectMembers(ApiV2OrderPayVoucherServlet instance) {
    // Rejects a null servlet up front with a descriptive NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderVoucherController = DoubleCheck.lazy(orderVoucherControllerProvider);
  }

  /**
   * Static form that injects only this field from a given provider; it has no null check on the
   * servlet.
   */
  public static void injectOrderVoucherController(
      ApiV2OrderPayVoucherServlet instance, Provider<OrderVoucherController> orderVoucherController) {
    instance.orderVoucherController = DoubleCheck.lazy(orderVoucherController);
  }
}
