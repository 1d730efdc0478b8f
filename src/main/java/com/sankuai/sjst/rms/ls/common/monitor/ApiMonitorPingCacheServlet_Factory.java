/*
 * Creates ApiMonitorPingCacheServlet objects: it calls the no-argument constructor and then runs
 * the stored members injector to set the lazy controller field before returning.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * {@link ApiMonitorPingCacheServlet}创建类
 *
 */
public final class ApiMonitorPingCacheServlet_Factory implements Factory<ApiMonitorPingCacheServlet> {
  /**
   * Stored once and reused for every object created.
   */
  private final MembersInjector<ApiMonitorPingCacheServlet> apiMonitorPingCacheServletMembersInjector;

  public ApiMonitorPingCacheServlet_Factory(
      MembersInjector<ApiMonitorPingCacheServlet> apiMonitorPingCacheServletMembersInjector) {
    // Only checked when assertions are enabled.
    assert apiMonitorPingCacheServletMembersInjector != null;
    this.apiMonitorPingCacheServletMembersInjector =
        apiMonitorPingCacheServletMembersInjector;
  }

  @Override
  public ApiMonitorPingCacheServlet get() {
    // Creates a new object per call; this class does no reuse.
    return MembersInjectors.injectMembers(
        apiMonitorPingCacheServletMembersInjector, new ApiMonitorPingCacheServlet());
  }

  /**
   * Static creator with the same effect as the constructor.
   */
  public static Factory<ApiMonitorPingCacheServlet> create(
      MembersInjector<ApiMonitorPingCacheServlet> apiMonitorPingCacheServletMembersInjector) {
    return new ApiMonitorPingCacheServlet_Factory(apiMonitorPingCacheServletMembersInjector);
  }
}
