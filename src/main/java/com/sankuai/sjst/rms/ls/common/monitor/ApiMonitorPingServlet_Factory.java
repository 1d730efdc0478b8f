/*
 * Creates ApiMonitorPingServlet objects through the no-argument constructor and fills their lazy
 * controller field with the stored members injector before returning them.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * {@link ApiMonitorPingServlet}创建类
 *
 */
public final class ApiMonitorPingServlet_Factory implements Factory<ApiMonitorPingServlet> {
  /**
   * Applied to every object this factory creates.
   */
  private final MembersInjector<ApiMonitorPingServlet> apiMonitorPingServletMembersInjector;

  public ApiMonitorPingServlet_Factory(
      MembersInjector<ApiMonitorPingServlet> apiMonitorPingServletMembersInjector) {
    assert apiMonitorPingServletMembersInjector != null;
    this.apiMonitorPingServletMembersInjector = apiMonitorPingServletMembersInjector;
  }

  @Override
  public ApiMonitorPingServlet get() {
    // A new object on every call; no caching here.
    return MembersInjectors.injectMembers(
        apiMonitorPingServletMembersInjector, new ApiMonitorPingServlet());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<ApiMonitorPingServlet> create(
      MembersInjector<ApiMonitorPingServlet> apiMonitorPingServletMembersInjector) {
    return new ApiMonitorPingServlet_Factory(apiMonitorPingServletMembersInjector);
  }
}
