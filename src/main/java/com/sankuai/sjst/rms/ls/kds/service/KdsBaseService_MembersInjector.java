/*
 * Sets the package-private kdsSettingDao field of a KdsBaseService from a Provider; the factory
 * calls injectMembers right after construction.
 */
package com.sankuai.sjst.rms.ls.kds.service;

import com.sankuai.sjst.rms.ls.kds.db.dao.KdsSettingDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KdsBaseService_MembersInjector implements MembersInjector<KdsBaseService> {
  private final Provider<KdsSettingDao> kdsSettingDaoProvider;

  public KdsBaseService_MembersInjector(Provider<KdsSettingDao> kdsSettingDaoProvider) {
    // This null check only runs when JVM assertions are enabled.
    assert kdsSettingDaoProvider != null;
    this.kdsSettingDaoProvider = kdsSettingDaoProvider;
  }

  public static MembersInjector<KdsBaseService> create(Provider<KdsSettingDao> kdsSettingDaoProvider) {
    return new KdsBaseService_MembersInjector(kdsSettingDaoProvider);
  }

  @Override
  public void injectMembers(KdsBaseService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether instances share one DAO depends on how
    // it is scoped.
    instance.kdsSettingDao = kdsSettingDaoProvider.get();
  }

  /**
   * Static form that sets the field on an existing instance; a null instance fails with a
   * NullPointerException at the field write.
   */
  public static void injectKdsSettingDao(KdsBaseService instance, Provider<KdsSettingDao> kdsSettingDaoProvider) {
    instance.kdsSettingDao = kdsSettingDaoProvider.get();
  }
}
