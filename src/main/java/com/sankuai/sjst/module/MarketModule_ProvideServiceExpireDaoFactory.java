/*
 * Dagger factory that yields ServiceExpireDao by taking the Market ConnectionSource from its
 * provider and calling MarketModule.provideServiceExpireDao. Each get call therefore builds and
 * wires a new dao, with its observer and interceptor.
 */
package com.sankuai.sjst.module;

import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.sjst.rms.ls.market.db.dao.ServiceExpireDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketModule_ProvideServiceExpireDaoFactory implements Factory<ServiceExpireDao> {
  private final Provider<ConnectionSource> connectionSourceProvider;

  public MarketModule_ProvideServiceExpireDaoFactory(
      Provider<ConnectionSource> connectionSourceProvider) {
    // The assert only runs with assertions enabled; otherwise a null provider fails at the first
    // get.
    assert connectionSourceProvider != null;
    this.connectionSourceProvider = connectionSourceProvider;
  }

  @Override
  public ServiceExpireDao get() {
    // If the module method returns null, this throws NullPointerException with the given message
    // instead of injecting null.
    return Preconditions.checkNotNull(
        MarketModule.provideServiceExpireDao(connectionSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceExpireDao> create(
      Provider<ConnectionSource> connectionSourceProvider) {
    return new MarketModule_ProvideServiceExpireDaoFactory(connectionSourceProvider);
  }
}
