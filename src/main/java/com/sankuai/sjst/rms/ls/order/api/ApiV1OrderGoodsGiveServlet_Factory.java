/*
 * Produces give servlets. get() constructs a new instance and runs the stored members injector on
 * it before returning it, so callers never receive a servlet whose goods controller is unset. The
 * injector is stored once, through the constructor or create().
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApiV1OrderGoodsGiveServlet_Factory implements Factory<ApiV1OrderGoodsGiveServlet> {
  private final MembersInjector<ApiV1OrderGoodsGiveServlet> apiV1OrderGoodsGiveServletMembersInjector;

  public ApiV1OrderGoodsGiveServlet_Factory(
      MembersInjector<ApiV1OrderGoodsGiveServlet> apiV1OrderGoodsGiveServletMembersInjector) {
    // This null check is only enforced when assertions are enabled.
    assert apiV1OrderGoodsGiveServletMembersInjector != null;
    this.apiV1OrderGoodsGiveServletMembersInjector = apiV1OrderGoodsGiveServletMembersInjector;
  }

  @Override
  public ApiV1OrderGoodsGiveServlet get() {
    return MembersInjectors.injectMembers(
        apiV1OrderGoodsGiveServletMembersInjector, new ApiV1OrderGoodsGiveServlet());
  }

  public static Factory<ApiV1OrderGoodsGiveServlet> create(
      MembersInjector<ApiV1OrderGoodsGiveServlet> apiV1OrderGoodsGiveServletMembersInjector) {
    return new ApiV1OrderGoodsGiveServlet_Factory(apiV1OrderGoodsGiveServletMembersInjector);
  }
}
