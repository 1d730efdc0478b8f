/*
 * Dagger provider for the listener. Each call to get builds a new listener with its no-argument
 * constructor and passes it through the members injector given at creation, so every instance gets
 * its own member injection.
 */
package com.sankuai.sjst.rms.ls.common.crypto;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DesensitizationListener_Factory implements Factory<DesensitizationListener> {
  private final MembersInjector<DesensitizationListener> desensitizationListenerMembersInjector;

  public DesensitizationListener_Factory(
      MembersInjector<DesensitizationListener> desensitizationListenerMembersInjector) {
    // This assert runs only when Java assertions are enabled; without them a null injector is
    // accepted and stored.
    assert desensitizationListenerMembersInjector != null;
    this.desensitizationListenerMembersInjector = desensitizationListenerMembersInjector;
  }

  @Override
  public DesensitizationListener get() {
    return MembersInjectors.injectMembers(
        desensitizationListenerMembersInjector, new DesensitizationListener());
  }

  public static Factory<DesensitizationListener> create(
      MembersInjector<DesensitizationListener> desensitizationListenerMembersInjector) {
    return new DesensitizationListener_Factory(desensitizationListenerMembersInjector);
  }
}
