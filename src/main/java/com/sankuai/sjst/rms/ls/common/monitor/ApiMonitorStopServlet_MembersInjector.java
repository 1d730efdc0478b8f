/*
 * Sets the monitorApiController field of ApiMonitorStopServlet to a Lazy around the controller
 * provider. The controller is fetched on the servlet's first get() and cached from then on. The
 * injector method guards against a null target; the static helper performs the same write without
 * that guard.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * {@link ApiMonitorStopServlet}依赖注入
 *
 */
public final class ApiMonitorStopServlet_MembersInjector
    implements MembersInjector<ApiMonitorStopServlet> {
  /**
   * Each injection wraps it in a new Lazy instead of calling it directly.
   */
  private final Provider<MonitorApiController> monitorApiControllerProvider;

  public ApiMonitorStopServlet_MembersInjector(
      Provider<MonitorApiController> monitorApiControllerProvider) {
    assert monitorApiControllerProvider != null;
    this.monitorApiControllerProvider = monitorApiControllerProvider;
  }

  public static MembersInjector<ApiMonitorStopServlet> create(
      Provider<MonitorApiController> monitorApiControllerProvider) {
    return new ApiMonitorStopServlet_MembersInjector(monitorApiControllerProvider);
  }

  @Override
  public void injectMembers(ApiMonitorStopServlet instance) {
    // Fails with a clear message before touching the field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck calls the provider at most once per Lazy and makes first use thread-safe.
    instance.monitorApiController = DoubleCheck.lazy(monitorApiControllerProvider);
  }

  /**
   * A null instance throws NullPointerException on the write.
   */
  public static void injectMonitorApiController(
      ApiMonitorStopServlet instance, Provider<MonitorApiController> monitorApiControllerProvider) {
    instance.monitorApiController = DoubleCheck.lazy(monitorApiControllerProvider);
  }
}
