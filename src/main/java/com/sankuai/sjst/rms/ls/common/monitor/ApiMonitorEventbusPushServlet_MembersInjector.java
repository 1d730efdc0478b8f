/*
 * Injects ApiMonitorEventbusPushServlet by storing DoubleCheck.lazy over the controller Provider,
 * so the controller is fetched on the first push request and that one instance serves later
 * requests on the same servlet. Both injectMembers and the static helper assign the field this
 * way.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiMonitorEventbusPushServlet_MembersInjector
    implements MembersInjector<ApiMonitorEventbusPushServlet> {
  private final Provider<MonitorApiController> monitorApiControllerProvider;

  public ApiMonitorEventbusPushServlet_MembersInjector(
      Provider<MonitorApiController> monitorApiControllerProvider) {
    assert monitorApiControllerProvider != null;
    this.monitorApiControllerProvider = monitorApiControllerProvider;
  }

  public static MembersInjector<ApiMonitorEventbusPushServlet> create(
      Provider<MonitorApiController> monitorApiControllerProvider) {
    return new ApiMonitorEventbusPushServlet_MembersInjector(monitorApiControllerProvider);
  }

  @Override
  public void injectMembers(ApiMonitorEventbusPushServlet instance) {
    // Refuses a null servlet with NullPointerException so no assignment is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.monitorApiController = DoubleCheck.lazy(monitorApiControllerProvider);
  }

  /**
   * Sets just this field; unlike injectMembers it does no null check.
   */
  public static void injectMonitorApiController(
      ApiMonitorEventbusPushServlet instance,
      Provider<MonitorApiController> monitorApiControllerProvider) {
    instance.monitorApiController = DoubleCheck.lazy(monitorApiControllerProvider);
  }
}
