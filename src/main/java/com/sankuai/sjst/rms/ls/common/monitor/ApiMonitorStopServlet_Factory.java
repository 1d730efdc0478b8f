/*
 * Builds ApiMonitorStopServlet objects: it calls the no-argument constructor, then runs the stored
 * members injector to set the lazy controller field, and returns the result.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * {@link ApiMonitorStopServlet}创建类
 *
 */
public final class ApiMonitorStopServlet_Factory implements Factory<ApiMonitorStopServlet> {
  /**
   * Kept for the factory's lifetime and applied to each new object.
   */
  private final MembersInjector<ApiMonitorStopServlet> apiMonitorStopServletMembersInjector;

  public ApiMonitorStopServlet_Factory(
      MembersInjector<ApiMonitorStopServlet> apiMonitorStopServletMembersInjector) {
    // Enforced only when assertions are enabled.
    assert apiMonitorStopServletMembersInjector != null;
    this.apiMonitorStopServletMembersInjector = apiMonitorStopServletMembersInjector;
  }

  @Override
  public ApiMonitorStopServlet get() {
    // Creates a new object per call; no reuse happens here.
    return MembersInjectors.injectMembers(
        apiMonitorStopServletMembersInjector, new ApiMonitorStopServlet());
  }

  /**
   * Static creator that is equivalent to the constructor.
   */
  public static Factory<ApiMonitorStopServlet> create(
      MembersInjector<ApiMonitorStopServlet> apiMonitorStopServletMembersInjector) {
    return new ApiMonitorStopServlet_Factory(apiMonitorStopServletMembersInjector);
  }
}
