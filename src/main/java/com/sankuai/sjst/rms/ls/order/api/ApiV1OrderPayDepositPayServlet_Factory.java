/*
 * Builds ApiV1OrderPayDepositPayServlet instances for Dagger. It constructs each servlet with the
 * no-argument constructor and fills its orderDepositController field through the stored
 * MembersInjector. Every get() returns a new instance that is already injected.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApiV1OrderPayDepositPayServlet_Factory implements Factory<ApiV1OrderPayDepositPayServlet> {
  private final MembersInjector<ApiV1OrderPayDepositPayServlet> apiV1OrderPayDepositPayServletMembersInjector;

  public ApiV1OrderPayDepositPayServlet_Factory(
      MembersInjector<ApiV1OrderPayDepositPayServlet>
          apiV1OrderPayDepositPayServletMembersInjector) {
    // This check is only enforced when assertions are enabled with -ea; otherwise a null value is
    // stored.
    assert apiV1OrderPayDepositPayServletMembersInjector != null;
    this.apiV1OrderPayDepositPayServletMembersInjector =
        apiV1OrderPayDepositPayServletMembersInjector;
  }

  @Override
  public ApiV1OrderPayDepositPayServlet get() {
    // injectMembers sets the field on the new servlet and returns the same object, so construction
    // and injection happen in one expression.
    return MembersInjectors.injectMembers(
        apiV1OrderPayDepositPayServletMembersInjector, new ApiV1OrderPayDepositPayServlet());
  }

  /**
   * A static alternative to the constructor that returns the result typed as Factory.
   */
  public static Factory<ApiV1OrderPayDepositPayServlet> create(
      MembersInjector<ApiV1OrderPayDepositPayServlet>
          apiV1OrderPayDepositPayServletMembersInjector) {
    return new ApiV1OrderPayDepositPayServlet_Factory(
        apiV1OrderPayDepositPayServletMembersInjector);
  }
}
