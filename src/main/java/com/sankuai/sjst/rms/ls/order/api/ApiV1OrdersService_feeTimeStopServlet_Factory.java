/*
 * Builds ApiV1OrdersService_feeTimeStopServlet instances for Dagger. Each get() constructs a new
 * servlet with its no-argument constructor, then runs the supplied members injector on it. The
 * serviceFeeController field is therefore set before the servlet is returned.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApiV1OrdersService_feeTimeStopServlet_Factory
    implements Factory<ApiV1OrdersService_feeTimeStopServlet> {
  private final MembersInjector<ApiV1OrdersService_feeTimeStopServlet>
      apiV1OrdersService_feeTimeStopServletMembersInjector;

  public ApiV1OrdersService_feeTimeStopServlet_Factory(
      MembersInjector<ApiV1OrdersService_feeTimeStopServlet> apiV1OrdersService_feeTimeStopServletMembersInjector) {
    assert apiV1OrdersService_feeTimeStopServletMembersInjector != null;
    this.apiV1OrdersService_feeTimeStopServletMembersInjector =
        apiV1OrdersService_feeTimeStopServletMembersInjector;
  }

  @Override
  public ApiV1OrdersService_feeTimeStopServlet get() {
    // get() keeps no cached instance, so every call returns a freshly constructed and injected
    // servlet.
    return MembersInjectors.injectMembers(
        apiV1OrdersService_feeTimeStopServletMembersInjector,
        new ApiV1OrdersService_feeTimeStopServlet());
  }

  public static Factory<ApiV1OrdersService_feeTimeStopServlet> create(
      MembersInjector<ApiV1OrdersService_feeTimeStopServlet> apiV1OrdersService_feeTimeStopServletMembersInjector) {
    return new ApiV1OrdersService_feeTimeStopServlet_Factory(
        apiV1OrdersService_feeTimeStopServletMembersInjector);
  }
}
