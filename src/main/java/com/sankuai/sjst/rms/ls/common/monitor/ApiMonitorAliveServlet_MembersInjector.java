/*
 * Fills the monitorApiController field of an ApiMonitorAliveServlet from a Provider, wrapping it
 * in DoubleCheck.lazy so the controller is fetched once on the first get and then reused by that
 * Lazy. injectMembers serves the whole-instance path and the static method sets the same field on
 * its own.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiMonitorAliveServlet_MembersInjector
    implements MembersInjector<ApiMonitorAliveServlet> {
  private final Provider<MonitorApiController> monitorApiControllerProvider;

  public ApiMonitorAliveServlet_MembersInjector(
      Provider<MonitorApiController> monitorApiControllerProvider) {
    assert monitorApiControllerProvider != null;
    this.monitorApiControllerProvider = monitorApiControllerProvider;
  }

  public static MembersInjector<ApiMonitorAliveServlet> create(
      Provider<MonitorApiController> monitorApiControllerProvider) {
    return new ApiMonitorAliveServlet_MembersInjector(monitorApiControllerProvider);
  }

  @Override
  public void injectMembers(ApiMonitorAliveServlet instance) {
    // A null servlet is rejected with NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.monitorApiController = DoubleCheck.lazy(monitorApiControllerProvider);
  }

  public static void injectMonitorApiController(
      ApiMonitorAliveServlet instance,
      Provider<MonitorApiController> monitorApiControllerProvider) {
    instance.monitorApiController = DoubleCheck.lazy(monitorApiControllerProvider);
  }
}
