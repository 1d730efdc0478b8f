/*
 * Creates ApiMonitorEventbusPushServlet instances: get calls the package-private constructor, then
 * runs the stored members injector so the lazy controller field is set before the servlet is
 * returned. create wraps the constructor, and nothing is cached, so each get returns a new
 * servlet.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class ApiMonitorEventbusPushServlet_Factory
    implements Factory<ApiMonitorEventbusPushServlet> {
  private final MembersInjector<ApiMonitorEventbusPushServlet>
      apiMonitorEventbusPushServletMembersInjector;

  public ApiMonitorEventbusPushServlet_Factory(
      MembersInjector<ApiMonitorEventbusPushServlet> apiMonitorEventbusPushServletMembersInjector) {
    // Enforced only when assertions are enabled in the JVM.
    assert apiMonitorEventbusPushServletMembersInjector != null;
    this.apiMonitorEventbusPushServletMembersInjector =
        apiMonitorEventbusPushServletMembersInjector;
  }

  @Override
  public ApiMonitorEventbusPushServlet get() {
    return MembersInjectors.injectMembers(
        apiMonitorEventbusPushServletMembersInjector, new ApiMonitorEventbusPushServlet());
  }

  public static Factory<ApiMonitorEventbusPushServlet> create(
      MembersInjector<ApiMonitorEventbusPushServlet> apiMonitorEventbusPushServletMembersInjector) {
    return new ApiMonitorEventbusPushServlet_Factory(apiMonitorEventbusPushServletMembersInjector);
  }
}
