/*
 * Builds MonitorApiController for Dagger by calling the no-arg constructor and then running the
 * members injector, so the injected fields are set before get returns the instance.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MonitorApiController_Factory implements Factory<MonitorApiController> {
  private final MembersInjector<MonitorApiController> monitorApiControllerMembersInjector;

  public MonitorApiController_Factory(MembersInjector<MonitorApiController> monitorApiControllerMembersInjector) {
    // The assert runs only when assertions are enabled; otherwise a null injector is stored
    // without complaint.
    assert monitorApiControllerMembersInjector != null;
    this.monitorApiControllerMembersInjector = monitorApiControllerMembersInjector;
  }

  @Override
  public MonitorApiController get() {
    // Every call constructs a fresh controller; this factory keeps no instance.
    return MembersInjectors.injectMembers(monitorApiControllerMembersInjector, new MonitorApiController());
  }

  public static Factory<MonitorApiController> create(MembersInjector<MonitorApiController> monitorApiControllerMembersInjector) {
    return new MonitorApiController_Factory(monitorApiControllerMembersInjector);
  }
}
