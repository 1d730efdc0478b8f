/*
 * Injects the orderDepositController field of ApiV1OrderPayDepositCancelServlet. It holds a
 * Provider of OrderDepositController and gives each servlet a DoubleCheck.lazy wrapper around it,
 * so the controller is fetched only on the first get() call and then reused. The static helper
 * does the same for a caller that has its own provider.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiV1OrderPayDepositCancelServlet_MembersInjector
    implements MembersInjector<ApiV1OrderPayDepositCancelServlet> {
  /**
   * Stored once and shared by every instance this injector fills; each instance gets its own Lazy
   * wrapper over it.
   */
  private final Provider<OrderDepositController> orderDepositControllerProvider;

  public ApiV1OrderPayDepositCancelServlet_MembersInjector(
      Provider<OrderDepositController> orderDepositControllerProvider) {
    assert orderDepositControllerProvider != null;
    this.orderDepositControllerProvider = orderDepositControllerProvider;
  }

  public static MembersInjector<ApiV1OrderPayDepositCancelServlet> create(
      Provider<OrderDepositController> orderDepositControllerProvider) {
    return new ApiV1OrderPayDepositCancelServlet_MembersInjector(orderDepositControllerProvider);
  }

  @Override
  public void injectMembers(ApiV1OrderPayDepositCancelServlet instance) {
    // Rejects a null target with a clear message before anything is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy calls the provider at most once for each wrapper, even when threads race,
    // and then returns the cached controller.
    instance.orderDepositController = DoubleCheck.lazy(orderDepositControllerProvider);
  }

  /**
   * Unlike injectMembers, this method does not check for null, so a null instance fails on the
   * field write with a plain NullPointerException.
   */
  public static void injectOrderDepositController(
      ApiV1OrderPayDepositCancelServlet instance,
      Provider<OrderDepositController> orderDepositControllerProvider) {
    instance.orderDepositController = DoubleCheck.lazy(orderDepositControllerProvider);
  }
}
