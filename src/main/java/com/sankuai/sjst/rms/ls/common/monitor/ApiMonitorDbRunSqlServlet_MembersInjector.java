/*
 * Injects the controller into ApiMonitorDbRunSqlServlet by wrapping the Provider with
 * DoubleCheck.lazy, so runSql requests share one controller fetched on the first get rather than
 * at injection time. The instance method and the static helper assign the same field.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiMonitorDbRunSqlServlet_MembersInjector
    implements MembersInjector<ApiMonitorDbRunSqlServlet> {
  private final Provider<MonitorApiController> monitorApiControllerProvider;

  public ApiMonitorDbRunSqlServlet_MembersInjector(
      Provider<MonitorApiController> monitorApiControllerProvider) {
    assert monitorApiControllerProvider != null;
    this.monitorApiControllerProvider = monitorApiControllerProvider;
  }

  public static MembersInjector<ApiMonitorDbRunSqlServlet> create(
      Provider<MonitorApiController> monitorApiControllerProvider) {
    return new ApiMonitorDbRunSqlServlet_MembersInjector(monitorApiControllerProvider);
  }

  @Override
  public void injectMembers(ApiMonitorDbRunSqlServlet instance) {
    // Null targets fail fast with NullPointerException instead of on the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.monitorApiController = DoubleCheck.lazy(monitorApiControllerProvider);
  }

  /**
   * Sets only this field on an existing servlet, with no null check on the instance.
   */
  public static void injectMonitorApiController(
      ApiMonitorDbRunSqlServlet instance,
      Provider<MonitorApiController> monitorApiControllerProvider) {
    instance.monitorApiController = DoubleCheck.lazy(monitorApiControllerProvider);
  }
}
