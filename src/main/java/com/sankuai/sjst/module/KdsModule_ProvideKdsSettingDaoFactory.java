/*
 * Dagger factory that yields KdsSettingDao by taking the Kds ConnectionSource from its provider
 * and calling KdsModule.provideKdsSettingDao. Each get call therefore builds and wires a new dao,
 * with its observer and interceptor.
 */
package com.sankuai.sjst.module;

import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.sjst.rms.ls.kds.db.dao.KdsSettingDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KdsModule_ProvideKdsSettingDaoFactory implements Factory<KdsSettingDao> {
  private final Provider<ConnectionSource> connectionSourceProvider;

  public KdsModule_ProvideKdsSettingDaoFactory(
      Provider<ConnectionSource> connectionSourceProvider) {
    // The assert only runs with assertions enabled; otherwise a null provider fails at the first
    // get.
    assert connectionSourceProvider != null;
    this.connectionSourceProvider = connectionSourceProvider;
  }

  @Override
  public KdsSettingDao get() {
    // If the module method returns null, this throws NullPointerException instead of injecting
    // null.
    return Preconditions.checkNotNull(
        KdsModule.provideKdsSettingDao(connectionSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KdsSettingDao> create(
      Provider<ConnectionSource> connectionSourceProvider) {
    return new KdsModule_ProvideKdsSettingDaoFactory(connectionSourceProvider);
  }
}
