/*
 * Supplies PollingListener instances to Dagger. Each get() constructs a new listener and runs the
 * stored members injector on it, which fills the eventService field, before returning it. A
 * component builds the factory through the static create method.
 */
package com.sankuai.sjst.rms.ls.common.listener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PollingListener_Factory implements Factory<PollingListener> {
  private final MembersInjector<PollingListener> pollingListenerMembersInjector;

  public PollingListener_Factory(MembersInjector<PollingListener> pollingListenerMembersInjector) {
    assert pollingListenerMembersInjector != null;
    this.pollingListenerMembersInjector = pollingListenerMembersInjector;
  }

  @Override
  public PollingListener get() {
    return MembersInjectors.injectMembers(
        pollingListenerMembersInjector, new PollingListener());
  }

  public static Factory<PollingListener> create(
      MembersInjector<PollingListener> pollingListenerMembersInjector) {
    return new PollingListener_Factory(pollingListenerMembersInjector);
  }
}
