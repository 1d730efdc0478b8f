/*
 * Builds ApiV1OrderPayVoucherCancelServlet instances. It runs the no-argument constructor, then
 * passes the new object through the stored members injector, which sets its voucher controller
 * field.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApiV1OrderPayVoucherCancelServlet_Factory
    implements Factory<ApiV1OrderPayVoucherCancelServlet> {
  /**
   * Kept final and given once in the constructor, so every get() uses the same injector.
   */
  private final MembersInjector<ApiV1OrderPayVoucherCancelServlet>
      apiV1OrderPayVoucherCancelServletMembersInjector;

  public ApiV1OrderPayVoucherCancelServlet_Factory(
      MembersInjector<ApiV1OrderPayVoucherCancelServlet>
          apiV1OrderPayVoucherCancelServletMembersInjector) {
    // Checked only when assertions are enabled.
    assert apiV1OrderPayVoucherCancelServletMembersInjector != null;
    this.apiV1OrderPayVoucherCancelServletMembersInjector =
        apiV1OrderPayVoucherCancelServletMembersInjector;
  }

  @Override
  public ApiV1OrderPayVoucherCancelServlet get() {
    // A fresh servlet is returned on each call.
    return MembersInjectors.injectMembers(
        apiV1OrderPayVoucherCancelServletMembersInjector, new ApiV1OrderPayVoucherCancelServlet());
  }

  public static Factory<ApiV1OrderPayVoucherCancelServlet> create(
      MembersInjector<ApiV1OrderPayVoucherCancelServlet>
          apiV1OrderPayVoucherCancelServletMembersInjector) {
    return new ApiV1OrderPayVoucherCancelServlet_Factory(
        apiV1OrderPayVoucherCancelServletMembersInjector);
  }
}
