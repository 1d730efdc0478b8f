/*
 * Supplies ApiMonitorErrorServlet instances: get builds one with the package-private constructor
 * and runs the stored members injector on it to set the lazy controller field before returning it.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class ApiMonitorErrorServlet_Factory implements Factory<ApiMonitorErrorServlet> {
  private final MembersInjector<ApiMonitorErrorServlet> apiMonitorErrorServletMembersInjector;

  public ApiMonitorErrorServlet_Factory(
      MembersInjector<ApiMonitorErrorServlet> apiMonitorErrorServletMembersInjector) {
    // This null check runs only with assertions enabled.
    assert apiMonitorErrorServletMembersInjector != null;
    this.apiMonitorErrorServletMembersInjector = apiMonitorErrorServletMembersInjector;
  }

  @Override
  public ApiMonitorErrorServlet get() {
    return MembersInjectors.injectMembers(
        apiMonitorErrorServletMembersInjector, new ApiMonitorErrorServlet());
  }

  /**
   * Static entry point that just wraps the constructor.
   */
  public static Factory<ApiMonitorErrorServlet> create(
      MembersInjector<ApiMonitorErrorServlet> apiMonitorErrorServletMembersInjector) {
    return new ApiMonitorErrorServlet_Factory(apiMonitorErrorServletMembersInjector);
  }
}
