/*
 * Injects the orderDepositController field of ApiV1OrderPayDepositPreServlet. It wraps one shared
 * Provider in a new DoubleCheck.lazy for each servlet, so the controller is fetched on the first
 * get() and then cached for that servlet. A static variant injects from a provider supplied by the
 * caller.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiV1OrderPayDepositPreServlet_MembersInjector
    implements MembersInjector<ApiV1OrderPayDepositPreServlet> {
  /**
   * Kept for the life of the injector and reused for every servlet it fills.
   */
  private final Provider<OrderDepositController> orderDepositControllerProvider;

  public ApiV1OrderPayDepositPreServlet_MembersInjector(
      Provider<OrderDepositController> orderDepositControllerProvider) {
    assert orderDepositControllerProvider != null;
    this.orderDepositControllerProvider = orderDepositControllerProvider;
  }

  public static MembersInjector<ApiV1OrderPayDepositPreServlet> create(
      Provider<OrderDepositController> orderDepositControllerProvider) {
    return new ApiV1OrderPayDepositPreServlet_MembersInjector(orderDepositControllerProvider);
  }

  @Override
  public void injectMembers(ApiV1OrderPayDepositPreServlet instance) {
    // Checks for a null target before any work, with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call creates a new Lazy, so two servlets filled by this injector do not share a cached
    // controller through their wrappers.
    instance.orderDepositController = DoubleCheck.lazy(orderDepositControllerProvider);
  }

  /**
   * This skips the null check, so a null instance fails when the field is assigned.
   */
  public static void injectOrderDepositController(
      ApiV1OrderPayDepositPreServlet instance,
      Provider<OrderDepositController> orderDepositControllerProvider) {
    instance.orderDepositController = DoubleCheck.lazy(orderDepositControllerProvider);
  }
}
