/*
 * Supplies SystemListener instances to Dagger. Every get() constructs a new listener, applies the
 * stored members injector to it, and returns it. A component builds the factory through the static
 * create method.
 */
package com.sankuai.sjst.rms.ls.common.listener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SystemListener_Factory implements Factory<SystemListener> {
  private final MembersInjector<SystemListener> systemListenerMembersInjector;

  public SystemListener_Factory(MembersInjector<SystemListener> systemListenerMembersInjector) {
    assert systemListenerMembersInjector != null;
    this.systemListenerMembersInjector = systemListenerMembersInjector;
  }

  @Override
  public SystemListener get() {
    return MembersInjectors.injectMembers(
        systemListenerMembersInjector, new SystemListener());
  }

  public static Factory<SystemListener> create(
      MembersInjector<SystemListener> systemListenerMembersInjector) {
    return new SystemListener_Factory(systemListenerMembersInjector);
  }
}
