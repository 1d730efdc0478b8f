/*
 * Sets the two package-private dependencies of a ServiceExpireService, serviceExpireDao and
 * expireServiceRemote, from Providers. The factory calls injectMembers, which sets both fields in
 * turn. The two static methods each set a single field from a caller-supplied provider.
 */
package com.sankuai.sjst.rms.ls.market.service;

import com.sankuai.sjst.rms.ls.market.db.dao.ServiceExpireDao;
import com.sankuai.sjst.rms.ls.market.remote.ExpireServiceRemote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceExpireService_MembersInjector
    implements MembersInjector<ServiceExpireService> {
  /**
   * Supplies the DAO that pull() uses to read, delete and save rows.
   */
  private final Provider<ServiceExpireDao> serviceExpireDaoProvider;

  /**
   * Supplies the remote wrapper that pull() queries for the cloud list.
   */
  private final Provider<ExpireServiceRemote> expireServiceRemoteProvider;

  public ServiceExpireService_MembersInjector(
      Provider<ServiceExpireDao> serviceExpireDaoProvider,
      Provider<ExpireServiceRemote> expireServiceRemoteProvider) {
    assert serviceExpireDaoProvider != null;
    this.serviceExpireDaoProvider = serviceExpireDaoProvider;
    assert expireServiceRemoteProvider != null;
    this.expireServiceRemoteProvider = expireServiceRemoteProvider;
  }

  public static MembersInjector<ServiceExpireService> create(
      Provider<ServiceExpireDao> serviceExpireDaoProvider,
      Provider<ExpireServiceRemote> expireServiceRemoteProvider) {
    return new ServiceExpireService_MembersInjector(
        serviceExpireDaoProvider, expireServiceRemoteProvider);
  }

  @Override
  public void injectMembers(ServiceExpireService instance) {
    // Null is rejected before any provider is asked for a value, so a null target triggers no
    // provider calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two fields are set one after the other; if the first provider throws,
    // expireServiceRemote stays unset.
    instance.serviceExpireDao = serviceExpireDaoProvider.get();
    instance.expireServiceRemote = expireServiceRemoteProvider.get();
  }

  /**
   * This sets only the DAO field, with no null check on the instance.
   */
  public static void injectServiceExpireDao(
      ServiceExpireService instance, Provider<ServiceExpireDao> serviceExpireDaoProvider) {
    instance.serviceExpireDao = serviceExpireDaoProvider.get();
  }

  /**
   * This sets only the remote field, using a fresh provider.get() result on each call.
   */
  public static void injectExpireServiceRemote(
      ServiceExpireService instance, Provider<ExpireServiceRemote> expireServiceRemoteProvider) {
    instance.expireServiceRemote = expireServiceRemoteProvider.get();
  }
}
