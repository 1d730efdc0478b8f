/*
 * Builds ApiV1OrderPayDepositCancelServlet instances for Dagger. It calls the servlet's
 * no-argument constructor and then runs the stored MembersInjector, which fills the
 * orderDepositController field. Each get() returns a new instance that is already injected.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApiV1OrderPayDepositCancelServlet_Factory implements Factory<ApiV1OrderPayDepositCancelServlet> {
  private final MembersInjector<ApiV1OrderPayDepositCancelServlet> apiV1OrderPayDepositCancelServletMembersInjector;

  public ApiV1OrderPayDepositCancelServlet_Factory(
      MembersInjector<ApiV1OrderPayDepositCancelServlet>
          apiV1OrderPayDepositCancelServletMembersInjector) {
    // This check runs only when the JVM has assertions enabled (-ea); without them a null injector
    // is stored as is.
    assert apiV1OrderPayDepositCancelServletMembersInjector != null;
    this.apiV1OrderPayDepositCancelServletMembersInjector =
        apiV1OrderPayDepositCancelServletMembersInjector;
  }

  @Override
  public ApiV1OrderPayDepositCancelServlet get() {
    // The constructor runs first, and MembersInjectors.injectMembers then injects the new object
    // and returns it, so callers never see an instance with an empty field.
    return MembersInjectors.injectMembers(
        apiV1OrderPayDepositCancelServletMembersInjector, new ApiV1OrderPayDepositCancelServlet());
  }

  /**
   * A static shortcut for the constructor that returns the instance typed as Factory.
   */
  public static Factory<ApiV1OrderPayDepositCancelServlet> create(
      MembersInjector<ApiV1OrderPayDepositCancelServlet>
          apiV1OrderPayDepositCancelServletMembersInjector) {
    return new ApiV1OrderPayDepositCancelServlet_Factory(
        apiV1OrderPayDepositCancelServletMembersInjector);
  }
}
