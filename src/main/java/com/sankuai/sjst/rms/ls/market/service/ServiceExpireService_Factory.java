/*
 * Builds ServiceExpireService objects for Dagger. Each get() runs the public no-argument
 * constructor, then lets the members injector set the DAO and remote fields before returning the
 * object.
 */
package com.sankuai.sjst.rms.ls.market.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ServiceExpireService_Factory implements Factory<ServiceExpireService> {
  private final MembersInjector<ServiceExpireService> serviceExpireServiceMembersInjector;

  public ServiceExpireService_Factory(
      MembersInjector<ServiceExpireService> serviceExpireServiceMembersInjector) {
    // This check only runs with assertions enabled.
    assert serviceExpireServiceMembersInjector != null;
    this.serviceExpireServiceMembersInjector = serviceExpireServiceMembersInjector;
  }

  @Override
  public ServiceExpireService get() {
    // The service's pull() depends on both injected fields, so the object must go through the
    // injector before it is used.
    return MembersInjectors.injectMembers(
        serviceExpireServiceMembersInjector, new ServiceExpireService());
  }

  public static Factory<ServiceExpireService> create(
      MembersInjector<ServiceExpireService> serviceExpireServiceMembersInjector) {
    return new ServiceExpireService_Factory(serviceExpireServiceMembersInjector);
  }
}
