/*
 * Sets the two dependencies of an OrderNoService, its last-numbers DAO and its config remote, from
 * providers given at construction. injectMembers fills both fields at once. The two static methods
 * each set one field from a provider passed in by the caller.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.db.dao.OrderLastNumbersDao;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderNoService_MembersInjector implements MembersInjector<OrderNoService> {
  private final Provider<OrderLastNumbersDao> orderLastNumbersDaoProvider;

  private final Provider<ConfigServiceRemote> configServiceRemoteProvider;

  public OrderNoService_MembersInjector(
      Provider<OrderLastNumbersDao> orderLastNumbersDaoProvider,
      Provider<ConfigServiceRemote> configServiceRemoteProvider) {
    // Checked only when assertions are enabled. Without them a null provider surfaces as a
    // NullPointerException on the first injection.
    assert orderLastNumbersDaoProvider != null;
    this.orderLastNumbersDaoProvider = orderLastNumbersDaoProvider;
    assert configServiceRemoteProvider != null;
    this.configServiceRemoteProvider = configServiceRemoteProvider;
  }

  public static MembersInjector<OrderNoService> create(
      Provider<OrderLastNumbersDao> orderLastNumbersDaoProvider,
      Provider<ConfigServiceRemote> configServiceRemoteProvider) {
    return new OrderNoService_MembersInjector(orderLastNumbersDaoProvider, configServiceRemoteProvider);
  }

  @Override
  public void injectMembers(OrderNoService instance) {
    // Rejects a null target with an explicit message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // The DAO is set first; if its provider throws, configServiceRemote keeps its previous value.
    instance.orderLastNumbersDao = orderLastNumbersDaoProvider.get();
    instance.configServiceRemote = configServiceRemoteProvider.get();
  }

  public static void injectOrderLastNumbersDao(OrderNoService instance,
      Provider<OrderLastNumbersDao> orderLastNumbersDaoProvider) {
    instance.orderLastNumbersDao = orderLastNumbersDaoProvider.get();
  }

  /**
   * Sets only configServiceRemote, with no null check on the instance or on the provided value.
   */
  public static void injectConfigServiceRemote(OrderNoService instance,
      Provider<ConfigServiceRemote> configServiceRemoteProvider) {
    instance.configServiceRemote = configServiceRemoteProvider.get();
  }
}
