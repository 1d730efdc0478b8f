/*
 * Builds ApiV2OrderPayCouponServlet instances for Dagger. get creates a servlet with its
 * no-argument constructor and hands it to the stored members injector, which fills the controller
 * field before the servlet is returned.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApiV2OrderPayCouponServlet_Factory
        implements Factory<ApiV2OrderPayCouponServlet> {
  private final MembersInjector<ApiV2OrderPayCouponServlet> apiV2OrderPayCouponServletMembersInjector;

  public ApiV2OrderPayCouponServlet_Factory(
      MembersInjector<ApiV2OrderPayCouponServlet> apiV2OrderPayCouponServletMembersInjector) {
    // This check runs only when Java assertions are enabled; otherwise a null injector fails
    // later, in get.
    assert apiV2OrderPayCouponServletMembersInjector != null;
    this.apiV2OrderPayCouponServletMembersInjector = apiV2OrderPayCouponServletMembersInjector;
  }

  @Override
  public ApiV2OrderPayCouponServlet get() {
    return MembersInjectors.injectMembers(
        apiV2OrderPayCouponServletMembersInjector, new ApiV2OrderPayCouponServlet());
  }

  /**
   * Static entry point that behaves exactly like the constructor.
   */
  public static Factory<ApiV2OrderPayCouponServlet> create(
      MembersInjector<ApiV2OrderPayCouponServlet> apiV2OrderPayCouponServletMembersInjector) {
    return new ApiV2OrderPayCouponServlet_Factory(apiV2OrderPayCouponServletMembersInjector);
  }
}
