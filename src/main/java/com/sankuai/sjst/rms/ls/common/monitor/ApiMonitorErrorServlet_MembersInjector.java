/*
 * Sets the lazy monitorApiController field on ApiMonitorErrorServlet. Each injection wraps the
 * Provider in a new DoubleCheck.lazy, so one servlet instance fetches the controller once, on its
 * first get, and reuses it for later error requests.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiMonitorErrorServlet_MembersInjector
    implements MembersInjector<ApiMonitorErrorServlet> {
  private final Provider<MonitorApiController> monitorApiControllerProvider;

  public ApiMonitorErrorServlet_MembersInjector(
      Provider<MonitorApiController> monitorApiControllerProvider) {
    assert monitorApiControllerProvider != null;
    this.monitorApiControllerProvider = monitorApiControllerProvider;
  }

  public static MembersInjector<ApiMonitorErrorServlet> create(
      Provider<MonitorApiController> monitorApiControllerProvider) {
    return new ApiMonitorErrorServlet_MembersInjector(monitorApiControllerProvider);
  }

  @Override
  public void injectMembers(ApiMonitorErrorServlet instance) {
    // Null instances are refused with NullPointerException before assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.monitorApiController = DoubleCheck.lazy(monitorApiControllerProvider);
  }

  /**
   * Static form of the same assignment, for a caller that already holds the servlet and provider.
   */
  public static void injectMonitorApiController(
      ApiMonitorErrorServlet instance,
      Provider<MonitorApiController> monitorApiControllerProvider) {
    instance.monitorApiController = DoubleCheck.lazy(monitorApiControllerProvider);
  }
}
