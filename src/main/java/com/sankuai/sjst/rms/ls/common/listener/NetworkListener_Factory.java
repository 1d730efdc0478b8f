/*
 * Supplies NetworkListener instances to Dagger. Each get() call builds a fresh listener with the
 * no-argument constructor, passes it through the stored members injector, and returns it. A
 * component builds the factory through the static create method.
 */
package com.sankuai.sjst.rms.ls.common.listener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NetworkListener_Factory implements Factory<NetworkListener> {
  private final MembersInjector<NetworkListener> networkListenerMembersInjector;

  public NetworkListener_Factory(MembersInjector<NetworkListener> networkListenerMembersInjector) {
    // This null check runs only when the JVM has assertions enabled.
    assert networkListenerMembersInjector != null;
    this.networkListenerMembersInjector = networkListenerMembersInjector;
  }

  @Override
  public NetworkListener get() {
    return MembersInjectors.injectMembers(
        networkListenerMembersInjector, new NetworkListener());
  }

  public static Factory<NetworkListener> create(
      MembersInjector<NetworkListener> networkListenerMembersInjector) {
    return new NetworkListener_Factory(networkListenerMembersInjector);
  }
}
