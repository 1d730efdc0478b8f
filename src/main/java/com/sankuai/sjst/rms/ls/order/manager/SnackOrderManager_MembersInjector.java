/*
 * Fills a SnackOrderManager's injected fields. It keeps six Provider instances in final fields,
 * and injectMembers calls get on each one and writes the result into the matching field of the
 * target. Only orderPayService is declared on SnackOrderManager itself. The other five are not
 * declared there, so they come from its superclass chain, and SnackOrderManager uses four of them
 * in checkout.
 */
package com.sankuai.sjst.rms.ls.order.manager;

import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderKdsAdapterService;
import com.sankuai.sjst.rms.ls.order.service.OrderManageService;
import com.sankuai.sjst.rms.ls.order.service.OrderPayService;
import com.sankuai.sjst.rms.ls.order.service.OrderService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnackOrderManager_MembersInjector implements MembersInjector<SnackOrderManager> {
  private final Provider<OrderManageService> orderManageServiceProvider;

  private final Provider<PushRemote> pushRemoteProvider;

  private final Provider<OrderService> orderServiceProvider;

  private final Provider<TradeEventService> tradeEventServiceProvider;

  private final Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider;

  private final Provider<OrderPayService> orderPayServiceProvider;

  public SnackOrderManager_MembersInjector(
      Provider<OrderManageService> orderManageServiceProvider,
      Provider<PushRemote> pushRemoteProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<TradeEventService> tradeEventServiceProvider,
      Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider,
      Provider<OrderPayService> orderPayServiceProvider) {
    // These asserts run only when Java assertions are enabled. Without them a null provider is
    // stored and fails later as a NullPointerException when injectMembers calls get on it.
    assert orderManageServiceProvider != null;
    this.orderManageServiceProvider = orderManageServiceProvider;
    assert pushRemoteProvider != null;
    this.pushRemoteProvider = pushRemoteProvider;
    assert orderServiceProvider != null;
    this.orderServiceProvider = orderServiceProvider;
    assert tradeEventServiceProvider != null;
    this.tradeEventServiceProvider = tradeEventServiceProvider;
    assert orderKdsAdapterServiceProvider != null;
    this.orderKdsAdapterServiceProvider = orderKdsAdapterServiceProvider;
    assert orderPayServiceProvider != null;
    this.orderPayServiceProvider = orderPayServiceProvider;
  }

  /**
   * Static factory that passes its providers to the constructor in the same order, so callers can
   * depend on the MembersInjector interface.
   */
  public static MembersInjector<SnackOrderManager> create(
      Provider<OrderManageService> orderManageServiceProvider,
      Provider<PushRemote> pushRemoteProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<TradeEventService> tradeEventServiceProvider,
      Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider,
      Provider<OrderPayService> orderPayServiceProvider) {
    return new SnackOrderManager_MembersInjector(
        orderManageServiceProvider, pushRemoteProvider, orderServiceProvider, tradeEventServiceProvider, orderKdsAdapterServiceProvider, orderPayServiceProvider);
  }

  @Override
  public void injectMembers(SnackOrderManager instance) {
    // A null target is rejected with an explicit message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called once per injection. Whether two injected managers share an instance depends on
    // how each provider is bound, not on this class.
    instance.orderManageService = orderManageServiceProvider.get();
    instance.pushRemote = pushRemoteProvider.get();
    instance.orderService = orderServiceProvider.get();
    instance.tradeEventService = tradeEventServiceProvider.get();
    instance.orderKdsAdapterService = orderKdsAdapterServiceProvider.get();
    instance.orderPayService = orderPayServiceProvider.get();
  }
}
