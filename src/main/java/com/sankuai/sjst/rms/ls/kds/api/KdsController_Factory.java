/*
 * Supplies KdsController instances by calling the no-argument constructor and then passing each
 * new object to the members injector, which fills its service fields. Each get call builds a
 * separate controller, and the injector passed in must not be null.
 */
package com.sankuai.sjst.rms.ls.kds.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class KdsController_Factory implements Factory<KdsController> {
  private final MembersInjector<KdsController> kdsControllerMembersInjector;

  public KdsController_Factory(MembersInjector<KdsController> kdsControllerMembersInjector) {
    assert kdsControllerMembersInjector != null;
    this.kdsControllerMembersInjector = kdsControllerMembersInjector;
  }

  @Override
  public KdsController get() {
    // The constructor and the injection are done in one step so that no controller leaves this
    // factory with its service fields still unset.
    return MembersInjectors.injectMembers(kdsControllerMembersInjector, new KdsController());
  }

  public static Factory<KdsController> create(MembersInjector<KdsController> kdsControllerMembersInjector) {
    return new KdsController_Factory(kdsControllerMembersInjector);
  }
}
