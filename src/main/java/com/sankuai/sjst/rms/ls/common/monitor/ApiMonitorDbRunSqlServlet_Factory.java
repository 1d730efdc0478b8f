/*
 * Creates ApiMonitorDbRunSqlServlet instances: get constructs the servlet through its
 * package-private constructor, hands it to the stored members injector to assign the lazy
 * controller field and returns it. A new servlet is built on every call.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class ApiMonitorDbRunSqlServlet_Factory
    implements Factory<ApiMonitorDbRunSqlServlet> {
  private final MembersInjector<ApiMonitorDbRunSqlServlet>
      apiMonitorDbRunSqlServletMembersInjector;

  public ApiMonitorDbRunSqlServlet_Factory(
      MembersInjector<ApiMonitorDbRunSqlServlet> apiMonitorDbRunSqlServletMembersInjector) {
    // Checked only with assertions enabled, so without them a null injector is stored as is.
    assert apiMonitorDbRunSqlServletMembersInjector != null;
    this.apiMonitorDbRunSqlServletMembersInjector = apiMonitorDbRunSqlServletMembersInjector;
  }

  @Override
  public ApiMonitorDbRunSqlServlet get() {
    return MembersInjectors.injectMembers(
        apiMonitorDbRunSqlServletMembersInjector, new ApiMonitorDbRunSqlServlet());
  }

  public static Factory<ApiMonitorDbRunSqlServlet> create(
      MembersInjector<ApiMonitorDbRunSqlServlet> apiMonitorDbRunSqlServletMembersInjector) {
    return new ApiMonitorDbRunSqlServlet_Factory(apiMonitorDbRunSqlServletMembersInjector);
  }
}
