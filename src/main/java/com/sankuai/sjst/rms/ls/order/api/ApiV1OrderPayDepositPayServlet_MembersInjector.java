/*
 * Injects the orderDepositController field of ApiV1OrderPayDepositPayServlet. Every servlet it
 * fills receives a new DoubleCheck.lazy wrapper around one shared Provider, so each servlet
 * fetches its controller once, on its first get(). The static method gives the same injection with
 * a provider supplied by the caller.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiV1OrderPayDepositPayServlet_MembersInjector
    implements MembersInjector<ApiV1OrderPayDepositPayServlet> {
  /**
   * Shared by all instances this injector fills.
   */
  private final Provider<OrderDepositController> orderDepositControllerProvider;

  public ApiV1OrderPayDepositPayServlet_MembersInjector(
      Provider<OrderDepositController> orderDepositControllerProvider) {
    assert orderDepositControllerProvider != null;
    this.orderDepositControllerProvider = orderDepositControllerProvider;
  }

  public static MembersInjector<ApiV1OrderPayDepositPayServlet> create(
      Provider<OrderDepositController> orderDepositControllerProvider) {
    return new ApiV1OrderPayDepositPayServlet_MembersInjector(orderDepositControllerProvider);
  }

  @Override
  public void injectMembers(ApiV1OrderPayDepositPayServlet instance) {
    // Fails fast on a null target instead of failing later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites whatever the field held; the provider is not called until the servlet first calls
    // get().
    instance.orderDepositController = DoubleCheck.lazy(orderDepositControllerProvider);
  }

  /**
   * There is no null check here, so a null instance throws NullPointerException when the field is
   * assigned.
   */
  public static void injectOrderDepositController(
      ApiV1OrderPayDepositPayServlet instance,
      Provider<OrderDepositController> orderDepositControllerProvider) {
    instance.orderDepositController = DoubleCheck.lazy(orderDepositControllerProvider);
  }
}
