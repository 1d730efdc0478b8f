/*
 * Builds CrashListener instances for the dependency graph. get creates one with the no-argument
 * constructor and runs the supplied members injector over it before returning it.
 */
package com.sankuai.sjst.rms.ls.common.listener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CrashListener_Factory implements Factory<CrashListener> {
  private final MembersInjector<CrashListener> crashListenerMembersInjector;

  public  CrashListener_Factory(MembersInjector<CrashListener> crashListenerMembersInjector) {
    // Only checked when the JVM runs with assertions enabled; otherwise a null injector is stored.
    assert crashListenerMembersInjector != null;
    this.crashListenerMembersInjector = crashListenerMembersInjector;
  }

  @Override
  public CrashListener get() {
    return MembersInjectors.injectMembers(
        crashListenerMembersInjector, new CrashListener());
  }

  public static Factory<CrashListener> create(
      MembersInjector<CrashListener> crashListenerMembersInjector) {
    return new CrashListener_Factory(crashListenerMembersInjector);
  }
}
