/*
 * Sets the serviceExpireService field of a ServiceExpireMsgHandler from a Provider. The field is
 * package-private, so this class, in the same package, can assign it directly. The factory's path
 * goes through injectMembers, and the static method does the same assignment for a caller holding
 * its own provider.
 */
package com.sankuai.sjst.rms.ls.market.msg;

import com.sankuai.sjst.rms.ls.market.service.ServiceExpireService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceExpireMsgHandler_MembersInjector
    implements MembersInjector<ServiceExpireMsgHandler> {
  private final Provider<ServiceExpireService> serviceExpireServiceProvider;

  public ServiceExpireMsgHandler_MembersInjector(
      Provider<ServiceExpireService> serviceExpireServiceProvider) {
    assert serviceExpireServiceProvider != null;
    this.serviceExpireServiceProvider = serviceExpireServiceProvider;
  }

  public static MembersInjector<ServiceExpireMsgHandler> create(
      Provider<ServiceExpireService> serviceExpireServiceProvider) {
    return new ServiceExpireMsgHandler_MembersInjector(serviceExpireServiceProvider);
  }

  @Override
  public void injectMembers(ServiceExpireMsgHandler instance) {
    // A null instance is rejected up front with a clear message, before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.serviceExpireService = serviceExpireServiceProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check, and it takes a fresh provider.get() result on
   * each call.
   */
  public static void injectServiceExpireService(
      ServiceExpireMsgHandler instance,
      Provider<ServiceExpireService> serviceExpireServiceProvider) {
    instance.serviceExpireService = serviceExpireServiceProvider.get();
  }
}
