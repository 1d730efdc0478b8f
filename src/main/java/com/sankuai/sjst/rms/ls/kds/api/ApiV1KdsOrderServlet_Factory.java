/*
 * Supplies ApiV1KdsOrderServlet objects. get() constructs a new servlet and runs the stored
 * members injector on it, so kdsController is set before the caller sees the object.
 */
package com.sankuai.sjst.rms.ls.kds.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApiV1KdsOrderServlet_Factory implements Factory<ApiV1KdsOrderServlet> {
  private final MembersInjector<ApiV1KdsOrderServlet> apiV1KdsOrderServletMembersInjector;

  public ApiV1KdsOrderServlet_Factory(
      MembersInjector<ApiV1KdsOrderServlet> apiV1KdsOrderServletMembersInjector) {
    // Enforced only when assertions are enabled.
    assert apiV1KdsOrderServletMembersInjector != null;
    this.apiV1KdsOrderServletMembersInjector = apiV1KdsOrderServletMembersInjector;
  }

  @Override
  public ApiV1KdsOrderServlet get() {
    // Nothing is cached here, so each call yields a distinct servlet.
    return MembersInjectors.injectMembers(
        apiV1KdsOrderServletMembersInjector, new ApiV1KdsOrderServlet());
  }

  public static Factory<ApiV1KdsOrderServlet> create(
      MembersInjector<ApiV1KdsOrderServlet> apiV1KdsOrderServletMembersInjector) {
    return new ApiV1KdsOrderServlet_Factory(apiV1KdsOrderServletMembersInjector);
  }
}
