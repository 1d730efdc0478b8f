/*
 * Fills the bookOrderController field of ApiV1OrderBookSnackCancelServlet from a Provider. Each
 * servlet gets its own DoubleCheck.lazy wrapper, so the provider is queried at most once per
 * servlet, on the first get(), and that result is cached.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiV1OrderBookSnackCancelServlet_MembersInjector implements MembersInjector<ApiV1OrderBookSnackCancelServlet> {
  private final Provider<BookOrderController> bookOrderControllerProvider;

  public ApiV1OrderBookSnackCancelServlet_MembersInjector(
      Provider<BookOrderController> bookOrderControllerProvider) {
    // Enforced only when assertions are enabled.
    assert bookOrderControllerProvider != null;
    this.bookOrderControllerProvider = bookOrderControllerProvider;
  }

  public static MembersInjector<ApiV1OrderBookSnackCancelServlet> create(
      Provider<BookOrderController> bookOrderControllerProvider) {
    return new ApiV1OrderBookSnackCancelServlet_MembersInjector(bookOrderControllerProvider);
  }

  @Override
  public void injectMembers(ApiV1OrderBookSnackCancelServlet instance) {
    // Null instances are rejected here explicitly; the static injectBookOrderController throws
    // NullPointerException at the field assignment instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bookOrderController = DoubleCheck.lazy(bookOrderControllerProvider);
  }

  public static void injectBookOrderController(
      ApiV1OrderBookSnackCancelServlet instance,
      Provider<BookOrderController> bookOrderControllerProvider) {
    instance.bookOrderController = DoubleCheck.lazy(bookOrderControllerProvider);
  }
}
