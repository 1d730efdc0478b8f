/*
 * Fills the controller field of ApiMonitorMnsStartPullServlet with DoubleCheck.lazy over the
 * Provider, so building the servlet does not create the controller; the first pull request
 * triggers the one fetch and later requests reuse it. The instance and static methods write the
 * field in the same way.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiMonitorMnsStartPullServlet_MembersInjector
    implements MembersInjector<ApiMonitorMnsStartPullServlet> {
  private final Provider<MonitorApiController> monitorApiControllerProvider;

  public ApiMonitorMnsStartPullServlet_MembersInjector(
      Provider<MonitorApiController> monitorApiControllerProvider) {
    assert monitorApiControllerProvider != null;
    this.monitorApiControllerProvider = monitorApiControllerProvider;
  }

  public static MembersInjector<ApiMonitorMnsStartPullServlet> create(
      Provider<MonitorApiController> monitorApiControllerProvider) {
    return new ApiMonitorMnsStartPullServlet_MembersInjector(monitorApiControllerProvider);
  }

  @Override
  public void injectMembers(ApiMonitorMnsStartPullServlet instance) {
    // A null servlet raises NullPointerException with a message before the field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.monitorApiController = DoubleCheck.lazy(monitorApiControllerProvider);
  }

  /**
   * Sets only this field, with no null check on the instance.
   */
  public static void injectMonitorApiController(
      ApiMonitorMnsStartPullServlet instance,
      Provider<MonitorApiController> monitorApiControllerProvider) {
    instance.monitorApiController = DoubleCheck.lazy(monitorApiControllerProvider);
  }
}
