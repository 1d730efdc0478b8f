/*
 * Fills the six dependency fields of an OrderPayManager from stored providers under Dagger's
 * MembersInjector contract. The providers are captured once, in the constructor or through create,
 * and kept in final fields. Every injectMembers call asks each provider for a value, so scoping is
 * decided by the providers, not here. The static inject helpers each set one field from a provider
 * the caller supplies.
 */
package com.sankuai.sjst.rms.ls.order.manager;

import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.remote.TradeRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderPayService;
import com.sankuai.sjst.rms.ls.order.service.OrderService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPayManager_MembersInjector implements MembersInjector<OrderPayManager> {
  /**
   * One final provider per OrderPayManager field; they are fixed for the life of this injector.
   */
  private final Provider<OrderPayService> orderPayServiceProvider;

  private final Provider<OrderService> orderServiceProvider;

  private final Provider<PushRemote> pushRemoteProvider;

  private final Provider<ConfigServiceRemote> configServiceRemoteProvider;

  private final Provider<OrderEventService> orderEventServiceProvider;

  private final Provider<TradeRemote> tradeRemoteProvider;

  /**
   * The parameter order here puts orderEventService before tradeRemote, which differs from the
   * field order in OrderPayManager, so callers must follow this signature.
   */
  public OrderPayManager_MembersInjector(
      Provider<OrderPayService> orderPayServiceProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<PushRemote> pushRemoteProvider,
      Provider<ConfigServiceRemote> configServiceRemoteProvider,
      Provider<OrderEventService> orderEventServiceProvider,
      Provider<TradeRemote> tradeRemoteProvider) {
    // These checks run only with JVM assertions enabled; otherwise a null provider is accepted and
    // fails when get() is called.
    assert orderPayServiceProvider != null;
    this.orderPayServiceProvider = orderPayServiceProvider;
    assert orderServiceProvider != null;
    this.orderServiceProvider = orderServiceProvider;
    assert pushRemoteProvider != null;
    this.pushRemoteProvider = pushRemoteProvider;
    assert configServiceRemoteProvider != null;
    this.configServiceRemoteProvider = configServiceRemoteProvider;
    assert orderEventServiceProvider != null;
    this.orderEventServiceProvider = orderEventServiceProvider;
    assert tradeRemoteProvider != null;
    this.tradeRemoteProvider = tradeRemoteProvider;
  }

  /**
   * Static factory that passes its arguments straight to the constructor in the same positional
   * order.
   */
  public static MembersInjector<OrderPayManager> create(
      Provider<OrderPayService> orderPayServiceProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<PushRemote> pushRemoteProvider,
      Provider<ConfigServiceRemote> configServiceRemoteProvider,
      Provider<OrderEventService> orderEventServiceProvider,
      Provider<TradeRemote> tradeRemoteProvider) {
    return new OrderPayManager_MembersInjector(
        orderPayServiceProvider,
        orderServiceProvider,
        pushRemoteProvider,
        configServiceRemoteProvider,
        orderEventServiceProvider,
        tradeRemoteProvider);
  }

  @Override
  public void injectMembers(OrderPayManager instance) {
    // Null is rejected up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in sequence; if a provider throws part way through, the fields already
    // assigned keep their new values and the rest stay as before.
    instance.orderPayService = orderPayServiceProvider.get();
    instance.orderService = orderServiceProvider.get();
    instance.pushRemote = pushRemoteProvider.get();
    instance.configServiceRemote = configServiceRemoteProvider.get();
    instance.orderEventService = orderEventServiceProvider.get();
    instance.tradeRemote = tradeRemoteProvider.get();
  }

  /**
   * Sets only orderPayService; there is no null check, so a null instance fails at the assignment
   * with NullPointerException.
   */
  public static void injectOrderPayService(
      OrderPayManager instance, Provider<OrderPayService> orderPayServiceProvider) {
    instance.orderPayService = orderPayServiceProvider.get();
  }

  public static void injectOrderService(
      OrderPayManager instance, Provider<OrderService> orderServiceProvider) {
    instance.orderService = orderServiceProvider.get();
  }

  public static void injectPushRemote(OrderPayManager instance, Provider<PushRemote> pushRemoteProvider) {
    instance.pushRemote = pushRemoteProvider.get();
  }

  public static void injectConfigServiceRemote(
      OrderPayManager instance, Provider<ConfigServiceRemote> configServiceRemoteProvider) {
    instance.configServiceRemote = configServiceRemoteProvider.get();
  }

  public static void injectOrderEventService(
      OrderPayManager instance, Provider<OrderEventService> orderEventServiceProvider) {
    instance.orderEventService = orderEventServiceProvider.get();
  }

  /**
   * Like the other helpers, this asks the provider for a value on every call and overwrites the
   * field.
   */
  public static void injectTradeRemote(
      OrderPayManager instance, Provider<TradeRemote> tradeRemoteProvider) {
    instance.tradeRemote = tradeRemoteProvider.get();
  }
}
