/*
 * Stateless Dagger factory for the Kds data store, held as a single enum constant because it needs
 * no provider. Each get call builds a new store through KdsModule.provideDataStore.
 */
package com.sankuai.sjst.module;

import com.sankuai.sjst.local.server.db.datasource.store.DefaultDataSourceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public enum KdsModule_ProvideDataStoreFactory implements Factory<DefaultDataSourceStore> {
  INSTANCE;

  @Override
  public DefaultDataSourceStore get() {
    return Preconditions.checkNotNull(
        KdsModule.provideDataStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DefaultDataSourceStore> create() {
    return INSTANCE;
  }
}
