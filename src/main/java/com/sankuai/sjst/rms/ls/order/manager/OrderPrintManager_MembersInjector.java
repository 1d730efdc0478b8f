/*
 * Fills the injected fields of an OrderPrintManager from five Dagger Providers, one for each
 * dependency. create builds the injector from those providers, and injectMembers then calls get()
 * on each one and assigns the result straight to the instance's package-private fields. That
 * direct field access works only because the injector sits in the same package. The static inject
 * methods each set a single field from a given provider.
 */
package com.sankuai.sjst.rms.ls.order.manager;

import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService;
import com.sankuai.sjst.rms.ls.order.service.OrderService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPrintManager_MembersInjector implements MembersInjector<OrderPrintManager> {
  private final Provider<TradeEventService> tradeEventServiceProvider;
  private final Provider<OrderService> orderServiceProvider;
  private final Provider<OrderBaseDao> orderBaseDaoProvider;
  private final Provider<OrderEventService> orderEventServiceProvider;
  private final Provider<OrderServiceFeeManager> orderServiceFeeManagerProvider;

  public OrderPrintManager_MembersInjector(
      Provider<TradeEventService> tradeEventServiceProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<OrderBaseDao> orderBaseDaoProvider,
      Provider<OrderEventService> orderEventServiceProvider,
      Provider<OrderServiceFeeManager> orderServiceFeeManagerProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later with a NullPointerException when get() is called during injection.
    assert tradeEventServiceProvider != null;
    this.tradeEventServiceProvider = tradeEventServiceProvider;
    assert orderServiceProvider != null;
    this.orderServiceProvider = orderServiceProvider;
    assert orderBaseDaoProvider != null;
    this.orderBaseDaoProvider = orderBaseDaoProvider;
    assert orderEventServiceProvider != null;
    this.orderEventServiceProvider = orderEventServiceProvider;
    assert orderServiceFeeManagerProvider != null;
    this.orderServiceFeeManagerProvider = orderServiceFeeManagerProvider;
  }

  /**
   * Static factory returning the interface type; it takes the providers in the same order as the
   * constructor.
   */
  public static MembersInjector<OrderPrintManager> create(
      Provider<TradeEventService> tradeEventServiceProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<OrderBaseDao> orderBaseDaoProvider,
      Provider<OrderEventService> orderEventServiceProvider,
      Provider<OrderServiceFeeManager> orderServiceFeeManagerProvider) {
    return new OrderPrintManager_MembersInjector(tradeEventServiceProvider, orderServiceProvider, orderBaseDaoProvider, orderEventServiceProvider, orderServiceFeeManagerProvider);
  }

  @Override
  public void injectMembers(OrderPrintManager instance) {
    // A null instance is rejected with an explicit message before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether instances share one dependency object depends
    // on how each Provider is scoped.
    instance.tradeEventService = tradeEventServiceProvider.get();
    instance.orderService = orderServiceProvider.get();
    instance.orderBaseDao = orderBaseDaoProvider.get();
    instance.orderEventService = orderEventServiceProvider.get();
    instance.orderServiceFeeManager = orderServiceFeeManagerProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check instance for null; a null instance fails with
   * a NullPointerException on the field write.
   */
  public static void injectTradeEventService(OrderPrintManager instance,
      Provider<TradeEventService> tradeEventServiceProvider) {
    instance.tradeEventService = tradeEventServiceProvider.get();
  }

  public static void injectOrderService(OrderPrintManager instance,
      Provider<OrderService> orderServiceProvider) {
    instance.orderService = orderServiceProvider.get();
  }

  public static void injectOrderBaseDao(OrderPrintManager instance,
      Provider<OrderBaseDao> orderBaseDaoProvider) {
    instance.orderBaseDao = orderBaseDaoProvider.get();
  }

  public static void injectOrderEventService(OrderPrintManager instance,
      Provider<OrderEventService> orderEventServiceProvider) {
    instance.orderEventService = orderEventServiceProvider.get();
  }

  public static void injectOrderServiceFeeManager(OrderPrintManager instance,
      Provider<OrderServiceFeeManager> orderServiceFeeManagerProvider) {
    instance.orderServiceFeeManager = orderServiceFeeManagerProvider.get();
  }
}
