/*
 * Builds a KdsBaseService for Dagger by calling the no-arg constructor and then letting the
 * members injector fill its @Inject field, so kdsSettingDao is set on return.
 */
package com.sankuai.sjst.rms.ls.kds.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class KdsBaseService_Factory implements Factory<KdsBaseService> {
  private final MembersInjector<KdsBaseService> kdsBaseServiceMembersInjector;

  public KdsBaseService_Factory(MembersInjector<KdsBaseService> kdsBaseServiceMembersInjector) {
    assert kdsBaseServiceMembersInjector != null;
    this.kdsBaseServiceMembersInjector = kdsBaseServiceMembersInjector;
  }

  @Override
  public KdsBaseService get() {
    // injectMembers returns the same instance after injecting, so each get() hands back a fresh,
    // filled object.
    return MembersInjectors.injectMembers(
        kdsBaseServiceMembersInjector, new KdsBaseService());
  }

  public static Factory<KdsBaseService> create(MembersInjector<KdsBaseService> kdsBaseServiceMembersInjector) {
    return new KdsBaseService_Factory(kdsBaseServiceMembersInjector);
  }
}
