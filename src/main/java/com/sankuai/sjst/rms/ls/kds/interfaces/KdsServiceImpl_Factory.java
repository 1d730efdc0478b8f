/*
 * Dagger factory that builds a KdsServiceImpl with its no-argument constructor and then fills the
 * injected fields through the members injector supplied at creation.
 */
package com.sankuai.sjst.rms.ls.kds.interfaces;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class KdsServiceImpl_Factory implements Factory<KdsServiceImpl> {
  private final MembersInjector<KdsServiceImpl> kdsServiceImplMembersInjector;

  public KdsServiceImpl_Factory(MembersInjector<KdsServiceImpl> kdsServiceImplMembersInjector) {
    assert kdsServiceImplMembersInjector != null;
    this.kdsServiceImplMembersInjector = kdsServiceImplMembersInjector;
  }

  @Override
  public KdsServiceImpl get() {
    // The constructor sets no fields, so this injection step is what supplies pushSender,
    // deviceService and kdsBaseService before the instance is returned.
    return MembersInjectors.injectMembers(kdsServiceImplMembersInjector, new KdsServiceImpl());
  }

  public static Factory<KdsServiceImpl> create(MembersInjector<KdsServiceImpl> kdsServiceImplMembersInjector) {
    return new KdsServiceImpl_Factory(kdsServiceImplMembersInjector);
  }
}
