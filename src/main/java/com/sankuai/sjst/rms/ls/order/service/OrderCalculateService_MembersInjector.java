/*
 * Sets the configServiceRemote field of an OrderCalculateService from a Dagger provider.
 * OrderCalculateService_Factory calls injectMembers right after constructing each instance. The
 * static helper sets the same field for a given provider.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCalculateService_MembersInjector
    implements MembersInjector<OrderCalculateService> {
  private final Provider<ConfigServiceRemote> configServiceRemoteProvider;

  public OrderCalculateService_MembersInjector(
      Provider<ConfigServiceRemote> configServiceRemoteProvider) {  
    assert configServiceRemoteProvider != null;
    this.configServiceRemoteProvider = configServiceRemoteProvider;  
  }

  public static MembersInjector<OrderCalculateService> create(
      Provider<ConfigServiceRemote> configServiceRemoteProvider) {  
    return new OrderCalculateService_MembersInjector(configServiceRemoteProvider);
  }

  @Override
  public void injectMembers(OrderCalculateService instance) {  
    // Fails before the provider is called, so a null instance never triggers a provider lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.configServiceRemote = configServiceRemoteProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check the instance, so a null instance fails on the field
   * write.
   */
  public static void injectConfigServiceRemote(
      OrderCalculateService instance, Provider<ConfigServiceRemote> configServiceRemoteProvider) {
    instance.configServiceRemote = configServiceRemoteProvider.get();
  }
}
