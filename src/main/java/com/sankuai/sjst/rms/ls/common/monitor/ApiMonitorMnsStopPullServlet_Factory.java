/*
 * Creates ApiMonitorMnsStopPullServlet objects by calling the no-argument constructor and then
 * letting the stored members injector fill the lazy controller field, so a servlet is never handed
 * out with that field unset.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * {@link ApiMonitorMnsStopPullServlet}创建类
 *
 */
public final class ApiMonitorMnsStopPullServlet_Factory implements Factory<ApiMonitorMnsStopPullServlet> {
  /**
   * Kept for the factory's lifetime and applied to each new object.
   */
  private final MembersInjector<ApiMonitorMnsStopPullServlet> apiMonitorMnsStopPullServletMembersInjector;

  public ApiMonitorMnsStopPullServlet_Factory(
      MembersInjector<ApiMonitorMnsStopPullServlet> apiMonitorMnsStopPullServletMembersInjector) {
    // Asserted only when assertions are enabled.
    assert apiMonitorMnsStopPullServletMembersInjector != null;
    this.apiMonitorMnsStopPullServletMembersInjector =
        apiMonitorMnsStopPullServletMembersInjector;
  }

  @Override
  public ApiMonitorMnsStopPullServlet get() {
    // Builds a new object on every call; single-instance reuse, if any, is not handled here.
    return MembersInjectors.injectMembers(
        apiMonitorMnsStopPullServletMembersInjector, new ApiMonitorMnsStopPullServlet());
  }

  /**
   * Static creator that is equivalent to the constructor.
   */
  public static Factory<ApiMonitorMnsStopPullServlet> create(
      MembersInjector<ApiMonitorMnsStopPullServlet>
          apiMonitorMnsStopPullServletMembersInjector) {
    return new ApiMonitorMnsStopPullServlet_Factory(apiMonitorMnsStopPullServletMembersInjector);
  }
}
