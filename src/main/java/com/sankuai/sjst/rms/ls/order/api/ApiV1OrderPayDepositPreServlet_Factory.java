/*
 * Builds ApiV1OrderPayDepositPreServlet instances for Dagger by constructing each servlet and then
 * running the stored MembersInjector on it. Each get() call produces a new servlet with its
 * orderDepositController field set.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApiV1OrderPayDepositPreServlet_Factory implements Factory<ApiV1OrderPayDepositPreServlet> {
  private final MembersInjector<ApiV1OrderPayDepositPreServlet>
      apiV1OrderPayDepositPreServletMembersInjector;

  public ApiV1OrderPayDepositPreServlet_Factory(
      MembersInjector<ApiV1OrderPayDepositPreServlet> apiV1OrderPayDepositPreServletMembersInjector) {
    // This check is only active when assertions are enabled with -ea.
    assert apiV1OrderPayDepositPreServletMembersInjector != null;
    this.apiV1OrderPayDepositPreServletMembersInjector =
        apiV1OrderPayDepositPreServletMembersInjector;
  }

  @Override
  public ApiV1OrderPayDepositPreServlet get() {
    // Injection happens before the instance is returned, so the Lazy field is never null for
    // callers.
    return MembersInjectors.injectMembers(
        apiV1OrderPayDepositPreServletMembersInjector, new ApiV1OrderPayDepositPreServlet());
  }

  /**
   * A static shortcut that wraps the constructor.
   */
  public static Factory<ApiV1OrderPayDepositPreServlet> create(
      MembersInjector<ApiV1OrderPayDepositPreServlet> apiV1OrderPayDepositPreServletMembersInjector) {
    return new ApiV1OrderPayDepositPreServlet_Factory(apiV1OrderPayDepositPreServletMembersInjector);
  }
}
