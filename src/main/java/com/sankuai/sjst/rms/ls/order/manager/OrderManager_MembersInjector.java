/*
 * Fills the five service fields of an OrderManager from stored providers under Dagger's
 * MembersInjector contract. The constructor, or the static create method, captures one Provider
 * per field. Each injectMembers call asks every provider for a value, so whether OrderManager gets
 * a shared or a fresh object depends on how each provider is scoped. The static inject helpers set
 * a single field from a provider the caller passes in, with no injector instance needed.
 */
package com.sankuai.sjst.rms.ls.order.manager;

import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderKdsAdapterService;
import com.sankuai.sjst.rms.ls.order.service.OrderManageService;
import com.sankuai.sjst.rms.ls.order.service.OrderService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderManager_MembersInjector implements MembersInjector<OrderManager> {
  /**
   * One provider per injected OrderManager field; final, so the providers cannot change after
   * construction.
   */
  private final Provider<OrderManageService> orderManageServiceProvider;

  private final Provider<PushRemote> pushRemoteProvider;

  private final Provider<OrderService> orderServiceProvider;

  private final Provider<TradeEventService> tradeEventServiceProvider;

  private final Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider;

  public OrderManager_MembersInjector(
      Provider<OrderManageService> orderManageServiceProvider,
      Provider<PushRemote> pushRemoteProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<TradeEventService> tradeEventServiceProvider,
      Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later on get().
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
  }

  /**
   * Arguments are positional and all share the Provider type shape, so callers must pass them in
   * exactly this order or the wrong service ends up in a field.
   */
  public static MembersInjector<OrderManager> create(
      Provider<OrderManageService> orderManageServiceProvider,
      Provider<PushRemote> pushRemoteProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<TradeEventService> tradeEventServiceProvider,
      Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider) {
    return new OrderManager_MembersInjector(
        orderManageServiceProvider,
        pushRemoteProvider,
        orderServiceProvider,
        tradeEventServiceProvider,
        orderKdsAdapterServiceProvider);
  }

  @Override
  public void injectMembers(OrderManager instance) {
    // Rejects null before any provider is queried, so a null call never triggers provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one after another; if a later provider throws, the fields assigned before it
    // keep their new values.
    instance.orderManageService = orderManageServiceProvider.get();
    instance.pushRemote = pushRemoteProvider.get();
    instance.orderService = orderServiceProvider.get();
    instance.tradeEventService = tradeEventServiceProvider.get();
    instance.orderKdsAdapterService = orderKdsAdapterServiceProvider.get();
  }

  /**
   * Sets only pushRemote and leaves the other fields of the instance unchanged; a null instance
   * fails with NullPointerException at the assignment.
   */
  public static void injectPushRemote(OrderManager instance, Provider<PushRemote> pushRemoteProvider) {
    instance.pushRemote = pushRemoteProvider.get();
  }

  public static void injectOrderService(OrderManager instance, Provider<OrderService> orderServiceProvider) {
    instance.orderService = orderServiceProvider.get();
  }

  public static void injectTradeEventService(
      OrderManager instance, Provider<TradeEventService> tradeEventServiceProvider) {
    instance.tradeEventService = tradeEventServiceProvider.get();
  }

  public static void injectOrderKdsAdapterService(
      OrderManager instance, Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider) {
    instance.orderKdsAdapterService = orderKdsAdapterServiceProvider.get();
  }
}
