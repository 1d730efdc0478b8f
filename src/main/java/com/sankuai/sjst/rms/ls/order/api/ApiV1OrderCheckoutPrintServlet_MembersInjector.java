/*
 * Fills the controller field of a checkout print servlet after it is constructed. Each call wraps
 * the stored provider in DoubleCheck.lazy, which gives the servlet a Lazy that asks the provider
 * once, on its first get(), and returns that cached controller afterwards. The static method does
 * the same assignment with a provider the caller passes in.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiV1OrderCheckoutPrintServlet_MembersInjector
    implements MembersInjector<ApiV1OrderCheckoutPrintServlet> {
  private final Provider<OrderManageController> orderManageControllerProvider;

  public ApiV1OrderCheckoutPrintServlet_MembersInjector(
      Provider<OrderManageController> orderManageControllerProvider) {
    assert orderManageControllerProvider != null;
    this.orderManageControllerProvider = orderManageControllerProvider;
  }

  public static MembersInjector<ApiV1OrderCheckoutPrintServlet> create(
      Provider<OrderManageController> orderManageControllerProvider) {
    return new ApiV1OrderCheckoutPrintServlet_MembersInjector(orderManageControllerProvider);
  }

  @Override
  public void injectMembers(ApiV1OrderCheckoutPrintServlet instance) {
    // A null servlet is rejected here with an explicit message instead of failing on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderManageController = DoubleCheck.lazy(orderManageControllerProvider);
  }

  public static void injectOrderManageController(
      ApiV1OrderCheckoutPrintServlet instance,
      Provider<OrderManageController> orderManageControllerProvider) {
    instance.orderManageController = DoubleCheck.lazy(orderManageControllerProvider);
  }
}
