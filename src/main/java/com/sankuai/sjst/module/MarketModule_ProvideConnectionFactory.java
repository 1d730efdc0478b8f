/*
 * Dagger factory that yields the Market ConnectionSource by taking the data store from its
 * provider and calling MarketModule.provideConnection on it. It caches nothing, so each get call
 * asks the provider again.
 */
package com.sankuai.sjst.module;

import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDataSourceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketModule_ProvideConnectionFactory implements Factory<ConnectionSource> {
  private final Provider<DefaultDataSourceStore> dataSourceStoreProvider;

  public MarketModule_ProvideConnectionFactory(
      Provider<DefaultDataSourceStore> dataSourceStoreProvider) {
    // The assert only runs with assertions enabled; otherwise a null provider fails at the first
    // get.
    assert dataSourceStoreProvider != null;
    this.dataSourceStoreProvider = dataSourceStoreProvider;
  }

  @Override
  public ConnectionSource get() {
    // If the store returns no connection source, this throws NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNull(
        MarketModule.provideConnection(dataSourceStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectionSource> create(
      Provider<DefaultDataSourceStore> dataSourceStoreProvider) {
    return new MarketModule_ProvideConnectionFactory(dataSourceStoreProvider);
  }
}
