/*
 * Builds ApiV1OrderPayVoucherServlet instances. get() calls the no-argument constructor, then
 * applies the stored members injector, which sets the lazy voucher controller field.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApiV1OrderPayVoucherServlet_Factory implements Factory<ApiV1OrderPayVoucherServlet> {
  /**
   * Fixed at construction and shared by all get() calls.
   */
  private final MembersInjector<ApiV1OrderPayVoucherServlet> apiV1OrderPayVoucherServletMembersInjector;

  public ApiV1OrderPayVoucherServlet_Factory(
      MembersInjector<ApiV1OrderPayVoucherServlet> apiV1OrderPayVoucherServletMembersInjector) {
    // Runs only when assertions are enabled.
    assert apiV1OrderPayVoucherServletMembersInjector != null;
    this.apiV1OrderPayVoucherServletMembersInjector = apiV1OrderPayVoucherServletMembersInjector;
  }

  @Override
  public ApiV1OrderPayVoucherServlet get() {
    // There is no caching here; each call returns a new, injected servlet.
    return MembersInjectors.injectMembers(
        apiV1OrderPayVoucherServletMembersInjector, new ApiV1OrderPayVoucherServlet());
  }

  /**
   * Static helper that just calls the constructor.
   */
  public static Factory<ApiV1OrderPayVoucherServlet> create(
      MembersInjector<ApiV1OrderPayVoucherServlet> apiV1OrderPayVoucherServletMembersInjector) {
    return new ApiV1OrderPayVoucherServlet_Factory(apiV1OrderPayVoucherServletMembersInjector);
  }
}
