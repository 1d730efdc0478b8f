/*
 * Produces ApiMonitorMnsStopPushServlet objects: the no-argument constructor creates each one, and
 * the stored members injector then assigns its lazy MonitorApiController before get() returns it.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * {@link ApiMonitorMnsStopPushServlet}创建类
 *
 */
public final class ApiMonitorMnsStopPushServlet_Factory
    implements Factory<ApiMonitorMnsStopPushServlet> {
  /**
   * Stored once and applied to every object this factory creates.
   */
  private final MembersInjector<ApiMonitorMnsStopPushServlet> apiMonitorMnsStopPushServletMembersInjector;

  public ApiMonitorMnsStopPushServlet_Factory(
      MembersInjector<ApiMonitorMnsStopPushServlet> apiMonitorMnsStopPushServletMembersInjector) {
    // Guards against null only when the JVM has assertions enabled.
    assert apiMonitorMnsStopPushServletMembersInjector != null;
    this.apiMonitorMnsStopPushServletMembersInjector =
        apiMonitorMnsStopPushServletMembersInjector;
  }

  @Override
  public ApiMonitorMnsStopPushServlet get() {
    // Returns a new object per call; nothing is cached here.
    return MembersInjectors.injectMembers(
        apiMonitorMnsStopPushServletMembersInjector, new ApiMonitorMnsStopPushServlet());
  }

  /**
   * Static equivalent of the constructor, typed as the Factory interface.
   */
  public static Factory<ApiMonitorMnsStopPushServlet>
      create(
          MembersInjector<ApiMonitorMnsStopPushServlet>
              apiMonitorMnsStopPushServletMembersInjector) {
    return new ApiMonitorMnsStopPushServlet_Factory(apiMonitorMnsStopPushServletMembersInjector);
  }
}
