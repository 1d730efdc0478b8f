/*
 * Builds ApiMonitorMnsStartPushServlet objects: each get() calls the no-argument constructor and
 * then runs the stored members injector on the new object, so its injected fields are set before
 * the caller receives it.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * {@link ApiMonitorMnsStartPushServlet}创建类
 *
 */
public final class ApiMonitorMnsStartPushServlet_Factory implements Factory<ApiMonitorMnsStartPushServlet> {
  /**
   * Sets the servlet's injected fields; it is stored once and reused by every get().
   */
  private final MembersInjector<ApiMonitorMnsStartPushServlet> apiMonitorMnsStartPushServletMembersInjector;

  public ApiMonitorMnsStartPushServlet_Factory(
      MembersInjector<ApiMonitorMnsStartPushServlet> apiMonitorMnsStartPushServletMembersInjector) {
    // Checked only when the JVM runs with assertions enabled, so a null injector can pass here
    // unnoticed.
    assert apiMonitorMnsStartPushServletMembersInjector != null;
    this.apiMonitorMnsStartPushServletMembersInjector =
        apiMonitorMnsStartPushServletMembersInjector;
  }

  @Override
  public ApiMonitorMnsStartPushServlet get() {
    // Returns a new object on every call; nothing is cached in this class.
    return MembersInjectors.injectMembers(
        apiMonitorMnsStartPushServletMembersInjector, new ApiMonitorMnsStartPushServlet());
  }

  /**
   * Static shortcut for the constructor, returned as the Factory interface.
   */
  public static Factory<ApiMonitorMnsStartPushServlet> create(
      MembersInjector<ApiMonitorMnsStartPushServlet> apiMonitorMnsStartPushServletMembersInjector) {
    return new ApiMonitorMnsStartPushServlet_Factory(apiMonitorMnsStartPushServletMembersInjector);
  }
}
