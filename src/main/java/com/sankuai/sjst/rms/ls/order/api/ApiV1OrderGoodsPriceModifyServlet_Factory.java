/*
 * Creates price modify servlets. get() calls the constructor and then applies the stored members
 * injector to the new object, returning it with the goods controller already in place. The
 * injector is given once, through the constructor or create(), and each get() builds a separate
 * servlet with it.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApiV1OrderGoodsPriceModifyServlet_Factory
    implements Factory<ApiV1OrderGoodsPriceModifyServlet> {
  private final MembersInjector<ApiV1OrderGoodsPriceModifyServlet> apiV1OrderGoodsPriceModifyServletMembersInjector;

  public ApiV1OrderGoodsPriceModifyServlet_Factory(
      MembersInjector<ApiV1OrderGoodsPriceModifyServlet> apiV1OrderGoodsPriceModifyServletMembersInjector) {
    // This null check only takes effect when assertions are enabled.
    assert apiV1OrderGoodsPriceModifyServletMembersInjector != null;
    this.apiV1OrderGoodsPriceModifyServletMembersInjector =
        apiV1OrderGoodsPriceModifyServletMembersInjector;
  }

  @Override
  public ApiV1OrderGoodsPriceModifyServlet get() {
    return MembersInjectors.injectMembers(
        apiV1OrderGoodsPriceModifyServletMembersInjector, new ApiV1OrderGoodsPriceModifyServlet());
  }

  public static Factory<ApiV1OrderGoodsPriceModifyServlet> create(
      MembersInjector<ApiV1OrderGoodsPriceModifyServlet> apiV1OrderGoodsPriceModifyServletMembersInjector) {
    return new ApiV1OrderGoodsPriceModifyServlet_Factory(
        apiV1OrderGoodsPriceModifyServletMembersInjector);
  }
}
