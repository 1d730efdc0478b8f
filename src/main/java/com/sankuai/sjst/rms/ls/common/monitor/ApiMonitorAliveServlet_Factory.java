/*
 * Creates ApiMonitorAliveServlet instances: get calls the package-private constructor and then
 * runs the stored members injector, which sets the lazy controller field, before handing the
 * servlet back.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class ApiMonitorAliveServlet_Factory implements Factory<ApiMonitorAliveServlet> {
  private final MembersInjector<ApiMonitorAliveServlet> apiMonitorAliveServletMembersInjector;

  public ApiMonitorAliveServlet_Factory(
      MembersInjector<ApiMonitorAliveServlet> apiMonitorAliveServletMembersInjector) {
    // Only checked when the JVM runs with assertions enabled.
    assert apiMonitorAliveServletMembersInjector != null;
    this.apiMonitorAliveServletMembersInjector = apiMonitorAliveServletMembersInjector;
  }

  @Override
  public ApiMonitorAliveServlet get() {
    return MembersInjectors.injectMembers(
        apiMonitorAliveServletMembersInjector, new ApiMonitorAliveServlet());
  }

  /**
   * Static shorthand for the constructor, for callers that want a Factory.
   */
  public static Factory<ApiMonitorAliveServlet> create(
      MembersInjector<ApiMonitorAliveServlet> apiMonitorAliveServletMembersInjector) {
    return new ApiMonitorAliveServlet_Factory(apiMonitorAliveServletMembersInjector);
  }
}
