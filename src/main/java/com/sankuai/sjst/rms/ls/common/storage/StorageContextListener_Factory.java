/*
 * Dagger factory for StorageContextListener. Each get() call builds a new listener with the
 * no-argument constructor and runs the member injector on it. create is the static way to get a
 * factory from a members injector.
 */
package com.sankuai.sjst.rms.ls.common.storage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class StorageContextListener_Factory implements Factory<StorageContextListener> {
  private final MembersInjector<StorageContextListener> storageContextListenerMembersInjector;

  public StorageContextListener_Factory(MembersInjector<StorageContextListener> storageContextListenerMembersInjector) {  
    // This null check runs only when the JVM has assertions enabled; otherwise a null injector is
    // stored and the failure comes later, in get().
    assert storageContextListenerMembersInjector != null;
    this.storageContextListenerMembersInjector = storageContextListenerMembersInjector;
  }

  @Override
  public StorageContextListener get() {  
    // Builds a fresh listener on every call.
    return MembersInjectors.injectMembers(storageContextListenerMembersInjector, new StorageContextListener());
  }

  public static Factory<StorageContextListener> create(MembersInjector<StorageContextListener> storageContextListenerMembersInjector) {  
    return new StorageContextListener_Factory(storageContextListenerMembersInjector);
  }
}
