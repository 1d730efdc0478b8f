/*
 * Builds ApiV1OrderPayResultServlet instances. get() runs the no-argument constructor, then lets
 * the supplied members injector set the controller field before it returns the servlet.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApiV1OrderPayResultServlet_Factory implements Factory<ApiV1OrderPayResultServlet> {
  private final MembersInjector<ApiV1OrderPayResultServlet> apiV1OrderPayResultServletMembersInjector;

  public ApiV1OrderPayResultServlet_Factory(
      MembersInjector<ApiV1OrderPayResultServlet> apiV1OrderPayResultServletMembersInjector) {
    // This check runs only when the JVM has assertions enabled.
    assert apiV1OrderPayResultServletMembersInjector != null;
    this.apiV1OrderPayResultServletMembersInjector = apiV1OrderPayResultServletMembersInjector;
  }

  @Override
  public ApiV1OrderPayResultServlet get() {
    // Each call makes a new servlet; nothing here caches it.
    return MembersInjectors.injectMembers(
        apiV1OrderPayResultServletMembersInjector, new ApiV1OrderPayResultServlet());
  }

  /**
   * Static shortcut that does the same as calling the constructor.
   */
  public static Factory<ApiV1OrderPayResultServlet> create(
      MembersInjector<ApiV1OrderPayResultServlet> apiV1OrderPayResultServletMembersInjector) {
    return new ApiV1OrderPayResultServlet_Factory(apiV1OrderPayResultServletMembersInjector);
  }
}
