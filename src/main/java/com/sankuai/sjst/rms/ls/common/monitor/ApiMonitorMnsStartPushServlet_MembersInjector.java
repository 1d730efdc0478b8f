/*
 * Sets the monitorApiController field of ApiMonitorMnsStartPushServlet. It wraps a
 * MonitorApiController provider in a Lazy, so the controller is taken from the provider only when
 * the servlet first calls get(), and that value is then reused. The static helper does the same
 * assignment with a provider the caller supplies.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * {@link ApiMonitorMnsStartPushServlet}依赖注入
 *
 */
public final class ApiMonitorMnsStartPushServlet_MembersInjector
    implements MembersInjector<ApiMonitorMnsStartPushServlet> {
  /**
   * Source of the controller; it is never called here, only wrapped for each injected object.
   */
  private final Provider<MonitorApiController> monitorApiControllerProvider;

  public ApiMonitorMnsStartPushServlet_MembersInjector(
      Provider<MonitorApiController> monitorApiControllerProvider) {
    // Only enforced with assertions enabled.
    assert monitorApiControllerProvider != null;
    this.monitorApiControllerProvider = monitorApiControllerProvider;
  }

  public static MembersInjector<ApiMonitorMnsStartPushServlet> create(
      Provider<MonitorApiController> monitorApiControllerProvider) {
    return new ApiMonitorMnsStartPushServlet_MembersInjector(monitorApiControllerProvider);
  }

  @Override
  public void injectMembers(ApiMonitorMnsStartPushServlet instance) {
    // Fails with an explicit message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy calls the provider at most once per Lazy and caches the result
    // thread-safely; each injected object gets its own Lazy.
    instance.monitorApiController = DoubleCheck.lazy(monitorApiControllerProvider);
  }

  /**
   * Has no null check, so a null instance fails with NullPointerException on the assignment.
   */
  public static void injectMonitorApiController(
      ApiMonitorMnsStartPushServlet instance, Provider<MonitorApiController> monitorApiControllerProvider) {
    instance.monitorApiController = DoubleCheck.lazy(monitorApiControllerProvider);
  }
}
