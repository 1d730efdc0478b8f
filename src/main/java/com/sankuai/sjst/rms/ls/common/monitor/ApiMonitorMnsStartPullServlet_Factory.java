/*
 * Supplies ApiMonitorMnsStartPullServlet instances: get constructs the servlet through its
 * package-private constructor and runs the stored members injector on it, which sets the lazy
 * controller field, then returns it. The static create method is a shorthand for the constructor.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class ApiMonitorMnsStartPullServlet_Factory
    implements Factory<ApiMonitorMnsStartPullServlet> {
  private final MembersInjector<ApiMonitorMnsStartPullServlet>
      apiMonitorMnsStartPullServletMembersInjector;

  public ApiMonitorMnsStartPullServlet_Factory(
      MembersInjector<ApiMonitorMnsStartPullServlet> apiMonitorMnsStartPullServletMembersInjector) {
    // Checked only when assertions are on; otherwise a null injector is kept.
    assert apiMonitorMnsStartPullServletMembersInjector != null;
    this.apiMonitorMnsStartPullServletMembersInjector =
        apiMonitorMnsStartPullServletMembersInjector;
  }

  @Override
  public ApiMonitorMnsStartPullServlet get() {
    return MembersInjectors.injectMembers(
        apiMonitorMnsStartPullServletMembersInjector, new ApiMonitorMnsStartPullServlet());
  }

  public static Factory<ApiMonitorMnsStartPullServlet> create(
      MembersInjector<ApiMonitorMnsStartPullServlet>
          apiMonitorMnsStartPullServletMembersInjector) {
    return new ApiMonitorMnsStartPullServlet_Factory(apiMonitorMnsStartPullServletMembersInjector);
  }
}
