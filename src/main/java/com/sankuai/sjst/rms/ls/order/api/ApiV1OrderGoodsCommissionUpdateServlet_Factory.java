/*
 * Creates commission update servlets. get() builds a fresh instance with the package-private
 * constructor and at once runs the stored members injector on it, then returns that same object
 * with its goods controller field filled. The injector is captured once, through the constructor
 * or the static create(), and every later get() reuses it. Each get() makes a new servlet, so how
 * many servlets exist depends on the caller.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApiV1OrderGoodsCommissionUpdateServlet_Factory
    implements Factory<ApiV1OrderGoodsCommissionUpdateServlet> {
  private final MembersInjector<ApiV1OrderGoodsCommissionUpdateServlet>
      apiV1OrderGoodsCommissionUpdateServletMembersInjector;

  public ApiV1OrderGoodsCommissionUpdateServlet_Factory(
      MembersInjector<ApiV1OrderGoodsCommissionUpdateServlet>
          apiV1OrderGoodsCommissionUpdateServletMembersInjector) {
    // This null check only takes effect when assertions are enabled.
    assert apiV1OrderGoodsCommissionUpdateServletMembersInjector != null;
    this.apiV1OrderGoodsCommissionUpdateServletMembersInjector =
        apiV1OrderGoodsCommissionUpdateServletMembersInjector;
  }

  @Override
  public ApiV1OrderGoodsCommissionUpdateServlet get() {
    return MembersInjectors.injectMembers(
        apiV1OrderGoodsCommissionUpdateServletMembersInjector,
        new ApiV1OrderGoodsCommissionUpdateServlet());
  }

  public static Factory<ApiV1OrderGoodsCommissionUpdateServlet> create(
      MembersInjector<ApiV1OrderGoodsCommissionUpdateServlet>
          apiV1OrderGoodsCommissionUpdateServletMembersInjector) {
    return new ApiV1OrderGoodsCommissionUpdateServlet_Factory(
        apiV1OrderGoodsCommissionUpdateServletMembersInjector);
  }
}
