/*
 * Supplies a ConnectionSource to the Dagger graph. Each get() takes a DefaultDataSourceStore from
 * the injected provider and passes it to MnsProvider.provideConnection. A null result is rejected
 * with a NullPointerException that carries the message shown. Nothing is cached, so every get()
 * repeats the call.
 */
package com.sankuai.sjst.local.server.mns;

import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDataSourceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MnsProvider_ProvideConnectionFactory implements Factory<ConnectionSource> {
    private final Provider<DefaultDataSourceStore> dataSourceStoreProvider;

    public MnsProvider_ProvideConnectionFactory(Provider<DefaultDataSourceStore> defaultDataSourceStoreProvider) {
        // The assert only runs when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later inside get().
        assert defaultDataSourceStoreProvider != null;
        this.dataSourceStoreProvider = defaultDataSourceStoreProvider;
    }

    @Override
    public ConnectionSource get() {
        return Preconditions.checkNotNull(MnsProvider.provideConnection(dataSourceStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point used by the graph; it does the same as calling the constructor.
     */
    public static Factory<ConnectionSource> create(Provider<DefaultDataSourceStore> defaultDataSourceStoreProvider) {
        return new MnsProvider_ProvideConnectionFactory(defaultDataSourceStoreProvider);
    }
}
