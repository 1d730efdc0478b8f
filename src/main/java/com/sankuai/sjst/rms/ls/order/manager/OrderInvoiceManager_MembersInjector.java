/*
 * Sets the orderInvoiceService and pushRemote fields of an OrderInvoiceManager from two providers
 * held since construction.
 */
package com.sankuai.sjst.rms.ls.order.manager;

import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderInvoiceService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderInvoiceManager_MembersInjector implements MembersInjector<OrderInvoiceManager> {
  private final Provider<OrderInvoiceService> orderInvoiceServiceProvider;

  private final Provider<PushRemote> pushRemoteProvider;

  public OrderInvoiceManager_MembersInjector(Provider<OrderInvoiceService> orderInvoiceServiceProvider,
      Provider<PushRemote> pushRemoteProvider) {
    // These assert-based null checks apply only when assertions are enabled.
    assert orderInvoiceServiceProvider != null;
    this.orderInvoiceServiceProvider = orderInvoiceServiceProvider;
    assert pushRemoteProvider != null;
    this.pushRemoteProvider = pushRemoteProvider;
  }

  public static MembersInjector<OrderInvoiceManager> create(
      Provider<OrderInvoiceService> orderInvoiceServiceProvider, Provider<PushRemote> pushRemoteProvider) {
    return new OrderInvoiceManager_MembersInjector(orderInvoiceServiceProvider, pushRemoteProvider);
  }

  @Override
  public void injectMembers(OrderInvoiceManager instance) {
    // A null target throws before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is read once, service first. If that first provider throws, pushRemote stays
    // unset.
    instance.orderInvoiceService = orderInvoiceServiceProvider.get();
    instance.pushRemote = pushRemoteProvider.get();
  }
}
