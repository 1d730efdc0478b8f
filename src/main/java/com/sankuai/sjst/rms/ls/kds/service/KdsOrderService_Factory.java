/*
 * Supplies a new KdsOrderService on each get() by running the no-arg constructor and then
 * injecting orderInterface and wmOrderSerivce through the members injector.
 */
package com.sankuai.sjst.rms.ls.kds.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class KdsOrderService_Factory implements Factory<KdsOrderService> {
  private final MembersInjector<KdsOrderService> kdsOrderServiceMembersInjector;

  public KdsOrderService_Factory(MembersInjector<KdsOrderService> kdsOrderServiceMembersInjector) {
    // This check runs only with JVM assertions enabled; otherwise a null injector surfaces later
    // as a NullPointerException in get().
    assert kdsOrderServiceMembersInjector != null;
    this.kdsOrderServiceMembersInjector = kdsOrderServiceMembersInjector;
  }

  @Override
  public KdsOrderService get() {
    return MembersInjectors.injectMembers(
        kdsOrderServiceMembersInjector, new KdsOrderService());
  }

  public static Factory<KdsOrderService> create(MembersInjector<KdsOrderService> kdsOrderServiceMembersInjector) {
    return new KdsOrderService_Factory(kdsOrderServiceMembersInjector);
  }
}
