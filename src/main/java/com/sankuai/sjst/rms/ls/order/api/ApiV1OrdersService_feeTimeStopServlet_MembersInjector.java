/*
 * Fills the serviceFeeController field of an ApiV1OrdersService_feeTimeStopServlet with a Dagger
 * Lazy built from the stored provider. The controller is therefore created only on the servlet's
 * first get() and then reused by that servlet. The instance method and the static helper make the
 * same assignment, but only the instance method rejects a null target.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiV1OrdersService_feeTimeStopServlet_MembersInjector
    implements MembersInjector<ApiV1OrdersService_feeTimeStopServlet> {
  private final Provider<ServiceFeeController> serviceFeeControllerProvider;

  public ApiV1OrdersService_feeTimeStopServlet_MembersInjector(
      Provider<ServiceFeeController> serviceFeeControllerProvider) {
    // The check runs only when assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert serviceFeeControllerProvider != null;
    this.serviceFeeControllerProvider = serviceFeeControllerProvider;
  }

  public static MembersInjector<ApiV1OrdersService_feeTimeStopServlet> create(
      Provider<ServiceFeeController> serviceFeeControllerProvider) {
    return new ApiV1OrdersService_feeTimeStopServlet_MembersInjector(serviceFeeControllerProvider);
  }

  @Override
  public void injectMembers(ApiV1OrdersService_feeTimeStopServlet instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new memoizing Lazy is made on each call, so each injected servlet has its own cached
    // controller.
    instance.serviceFeeController = DoubleCheck.lazy(serviceFeeControllerProvider);
  }

  public static void injectServiceFeeController(
      ApiV1OrdersService_feeTimeStopServlet instance,
      Provider<ServiceFeeController> serviceFeeControllerProvider) {
    instance.serviceFeeController = DoubleCheck.lazy(serviceFeeControllerProvider);
  }
}
