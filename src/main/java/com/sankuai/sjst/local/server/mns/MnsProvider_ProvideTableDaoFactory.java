/*
 * Supplies MsgDao instances to the Dagger graph by taking a ConnectionSource from its provider and
 * passing it to MnsProvider.provideTableDao. A null result throws NullPointerException with the
 * message shown. No instance is kept here, so provideTableDao is called again on each get().
 */
package com.sankuai.sjst.local.server.mns;

import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.sjst.local.server.mns.db.MsgDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MnsProvider_ProvideTableDaoFactory implements Factory<MsgDao> {
    private final Provider<ConnectionSource> connectionSourceProvider;

    public MnsProvider_ProvideTableDaoFactory(Provider<ConnectionSource> connectionSourceProvider) {
        // Only checked when assertions are enabled; a null provider otherwise surfaces in get().
        assert connectionSourceProvider != null;
        this.connectionSourceProvider = connectionSourceProvider;
    }

    @Override
    public MsgDao get() {
        return Preconditions.checkNotNull(MnsProvider.provideTableDao(connectionSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MsgDao> create(Provider<ConnectionSource> connectionSourceProvider) {
        return new MnsProvider_ProvideTableDaoFactory(connectionSourceProvider);
    }
}
