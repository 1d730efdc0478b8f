/*
 * Assigns the bookOrderController field of ApiV1OrderBookSnackCheckoutServlet, wrapping the held
 * Provider in DoubleCheck.lazy so each servlet fetches its controller once, on first use, and then
 * reuses it. injectMembers and the static injectBookOrderController make the same assignment; only
 * injectMembers checks for a null instance.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiV1OrderBookSnackCheckoutServlet_MembersInjector implements MembersInjector<ApiV1OrderBookSnackCheckoutServlet> {
  private final Provider<BookOrderController> bookOrderControllerProvider;

  public ApiV1OrderBookSnackCheckoutServlet_MembersInjector(
      Provider<BookOrderController> bookOrderControllerProvider) {
    // Checked only with assertions enabled.
    assert bookOrderControllerProvider != null;
    this.bookOrderControllerProvider = bookOrderControllerProvider;
  }

  public static MembersInjector<ApiV1OrderBookSnackCheckoutServlet> create(
      Provider<BookOrderController> bookOrderControllerProvider) {
    return new ApiV1OrderBookSnackCheckoutServlet_MembersInjector(bookOrderControllerProvider);
  }

  @Override
  public void injectMembers(ApiV1OrderBookSnackCheckoutServlet instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each instance gets a fresh wrapper, so two servlets injected by this object share a
    // controller only if the provider returns the same one.
    instance.bookOrderController = DoubleCheck.lazy(bookOrderControllerProvider);
  }

  public static void injectBookOrderController(
      ApiV1OrderBookSnackCheckoutServlet instance,
      Provider<BookOrderController> bookOrderControllerProvider) {
    instance.bookOrderController = DoubleCheck.lazy(bookOrderControllerProvider);
  }
}
