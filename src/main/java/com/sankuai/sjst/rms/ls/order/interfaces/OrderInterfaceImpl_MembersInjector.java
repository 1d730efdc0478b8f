/*
 * Fills the thirteen service, manager and remote fields of an OrderInterfaceImpl instance through
 * Dagger's field-injection contract. A caller builds the injector once, through the constructor or
 * the static create factory, handing it one javax.inject.Provider per dependency. Each later
 * injectMembers call then asks every provider for a value and writes it straight into the matching
 * field of the given instance, so those fields must be reachable from this package. The static
 * injectX helpers do the same for a single field, which lets a caller set or replace one
 * dependency without touching the others.
 */
package com.sankuai.sjst.rms.ls.order.interfaces;

import com.sankuai.sjst.rms.ls.order.manager.OrderGoodsManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderInvoiceManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderPrintManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderServiceFeeManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderTableManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderUpdateManager;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.remote.QrCodeRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderCalculateService;
import com.sankuai.sjst.rms.ls.order.service.OrderKdsAdapterService;
import com.sankuai.sjst.rms.ls.order.service.OrderService;
import com.sankuai.sjst.rms.ls.order.service.OrderTableService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps providers rather than resolved objects, so nothing is created when the injector is built;
 * the objects are fetched only when injectMembers or an injectX helper runs, and whether repeated
 * calls share one object depends on how each provider is bound.
 */
public final class OrderInterfaceImpl_MembersInjector implements MembersInjector<OrderInterfaceImpl> {
  /**
   * Each of the thirteen final fields holds the provider for exactly one field of
   * OrderInterfaceImpl with the same name minus the Provider suffix, and is set once in the
   * constructor and never reassigned.
   */
  private final Provider<OrderTableService> orderTableServiceProvider;

  private final Provider<OrderService> orderServiceProvider;

  private final Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider;

  private final Provider<OrderTableManager> orderTableManagerProvider;

  private final Provider<OrderPrintManager> orderPrintManagerProvider;

  private final Provider<OrderGoodsManager> orderGoodsManagerProvider;

  private final Provider<OrderUpdateManager> orderUpdateManagerProvider;

  private final Provider<OrderManager> orderManagerProvider;

  private final Provider<PushRemote> pushRemoteProvider;

  private final Provider<QrCodeRemote> qrCodeRemoteProvider;

  private final Provider<OrderInvoiceManager> orderInvoiceManagerProvider;

  private final Provider<OrderServiceFeeManager> orderServiceFeeManagerProvider;

  private final Provider<OrderCalculateService> orderCalculateServiceProvider;

  /**
   * Parameter order must match create and every caller that builds this injector, because all
   * thirteen parameters are Providers and a swapped pair of arguments would still compile as long
   * as the generic types line up.
   */
  public OrderInterfaceImpl_MembersInjector(
      Provider<OrderTableService> orderTableServiceProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider,
      Provider<OrderTableManager> orderTableManagerProvider,
      Provider<OrderPrintManager> orderPrintManagerProvider,
      Provider<OrderGoodsManager> orderGoodsManagerProvider,
      Provider<OrderUpdateManager> orderUpdateManagerProvider,
      Provider<OrderManager> orderManagerProvider,
      Provider<PushRemote> pushRemoteProvider,
      Provider<QrCodeRemote> qrCodeRemoteProvider,
      Provider<OrderInvoiceManager> orderInvoiceManagerProvider,
      Provider<OrderServiceFeeManager> orderServiceFeeManagerProvider,
      Provider<OrderCalculateService> orderCalculateServiceProvider) {
    // The assert checks run only when the JVM has assertions enabled; without them a null provider
    // is stored silently and the failure shows up later as a NullPointerException when
    // injectMembers calls get on it.
    assert orderTableServiceProvider != null;
    this.orderTableServiceProvider = orderTableServiceProvider;
    assert orderServiceProvider != null;
    this.orderServiceProvider = orderServiceProvider;
    assert orderKdsAdapterServiceProvider != null;
    this.orderKdsAdapterServiceProvider = orderKdsAdapterServiceProvider;
    assert orderTableManagerProvider != null;
    this.orderTableManagerProvider = orderTableManagerProvider;
    assert orderPrintManagerProvider != null;
    this.orderPrintManagerProvider = orderPrintManagerProvider;
    assert orderGoodsManagerProvider != null;
    this.orderGoodsManagerProvider = orderGoodsManagerProvider;
    assert orderUpdateManagerProvider != null;
    this.orderUpdateManagerProvider = orderUpdateManagerProvider;
    assert orderManagerProvider != null;
    this.orderManagerProvider = orderManagerProvider;
    assert pushRemoteProvider != null;
    this.pushRemoteProvider = pushRemoteProvider;
    assert qrCodeRemoteProvider != null;
    this.qrCodeRemoteProvider = qrCodeRemoteProvider;
    assert orderInvoiceManagerProvider != null;
    this.orderInvoiceManagerProvider = orderInvoiceManagerProvider;
    assert orderServiceFeeManagerProvider != null;
    this.orderServiceFeeManagerProvider = orderServiceFeeManagerProvider;
    assert orderCalculateServiceProvider != null;
    this.orderCalculateServiceProvider = orderCalculateServiceProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged to the constructor in the same order and
   * returns the result typed as the MembersInjector interface, so callers do not depend on this
   * concrete class.
   */
  public static MembersInjector<OrderInterfaceImpl> create(
      Provider<OrderTableService> orderTableServiceProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider,
      Provider<OrderTableManager> orderTableManagerProvider,
      Provider<OrderPrintManager> orderPrintManagerProvider,
      Provider<OrderGoodsManager> orderGoodsManagerProvider,
      Provider<OrderUpdateManager> orderUpdateManagerProvider,
      Provider<OrderManager> orderManagerProvider,
      Provider<PushRemote> pushRemoteProvider,
      Provider<QrCodeRemote> qrCodeRemoteProvider,
      Provider<OrderInvoiceManager> orderInvoiceManagerProvider,
      Provider<OrderServiceFeeManager> orderServiceFeeManagerProvider,
      Provider<OrderCalculateService> orderCalculateServiceProvider) {
    return new OrderInterfaceImpl_MembersInjector(
        orderTableServiceProvider,
        orderServiceProvider,
        orderKdsAdapterServiceProvider,
        orderTableManagerProvider,
        orderPrintManagerProvider,
        orderGoodsManagerProvider,
        orderUpdateManagerProvider,
        orderManagerProvider,
        pushRemoteProvider,
        qrCodeRemoteProvider,
        orderInvoiceManagerProvider,
        orderServiceFeeManagerProvider,
        orderCalculateServiceProvider);
  }

  /**
   * Resolves every provider on each call, so injecting the same instance twice overwrites all
   * thirteen fields with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(OrderInterfaceImpl instance) {
    // A null target fails fast here, before any provider is asked for a value, so no provider side
    // effects happen for a bad call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run top to bottom; if one provider's get throws, the fields above it are already
    // set on the instance while the fields below it keep their previous values, leaving a partly
    // injected object.
    instance.orderTableService = orderTableServiceProvider.get();
    instance.orderService = orderServiceProvider.get();
    instance.orderKdsAdapterService = orderKdsAdapterServiceProvider.get();
    instance.orderTableManager = orderTableManagerProvider.get();
    instance.orderPrintManager = orderPrintManagerProvider.get();
    instance.orderGoodsManager = orderGoodsManagerProvider.get();
    instance.orderUpdateManager = orderUpdateManagerProvider.get();
    instance.orderManager = orderManagerProvider.get();
    instance.pushRemote = pushRemoteProvider.get();
    instance.qrCodeRemote = qrCodeRemoteProvider.get();
    instance.orderInvoiceManager = orderInvoiceManagerProvider.get();
    instance.orderServiceFeeManager = orderServiceFeeManagerProvider.get();
    // The calculation service is fetched last, so a failure in any earlier provider leaves this
    // field untouched.
    instance.orderCalculateService = orderCalculateServiceProvider.get();
  }

  /**
   * Each static injectX helper resolves one provider and sets one field, with no null check on the
   * instance or the provider, so a null argument surfaces as a NullPointerException from the
   * dereference itself.
   */
  public static void injectOrderTableService(OrderInterfaceImpl instance,
      Provider<OrderTableService> orderTableServiceProvider) {
    instance.orderTableService = orderTableServiceProvider.get();
  }

  public static void injectOrderService(OrderInterfaceImpl instance,
      Provider<OrderService> orderServiceProvider) {
    instance.orderService = orderServiceProvider.get();
  }

  public static void injectOrderKdsAdapterService(OrderInterfaceImpl instance,
      Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider) {
    instance.orderKdsAdapterService = orderKdsAdapterServiceProvider.get();
  }

  public static void injectOrderTableManager(OrderInterfaceImpl instance,
      Provider<OrderTableManager> orderTableManagerProvider) {
    instance.orderTableManager = orderTableManagerProvider.get();
  }

  public static void injectOrderPrintManager(OrderInterfaceImpl instance,
      Provider<OrderPrintManager> orderPrintManagerProvider) {
    instance.orderPrintManager = orderPrintManagerProvider.get();
  }

  public static void injectOrderGoodsManager(OrderInterfaceImpl instance,
      Provider<OrderGoodsManager> orderGoodsManagerProvider) {
    instance.orderGoodsManager = orderGoodsManagerProvider.get();
  }

  public static void injectOrderUpdateManager(OrderInterfaceImpl instance,
      Provider<OrderUpdateManager> orderUpdateManagerProvider) {
    instance.orderUpdateManager = orderUpdateManagerProvider.get();
  }

  /**
   * Sets only the orderManager field; the other twelve fields of the instance keep whatever values
   * they already had.
   */
  public static void injectOrderManager(OrderInterfaceImpl instance,
      Provider<OrderManager> orderManagerProvider) {
    instance.orderManager = orderManagerProvider.get();
  }

  public static void injectPushRemote(OrderInterfaceImpl instance,
      Provider<PushRemote> pushRemoteProvider) {
    instance.pushRemote = pushRemoteProvider.get();
  }

  public static void injectQrCodeRemote(OrderInterfaceImpl instance,
      Provider<QrCodeRemote> qrCodeRemoteProvider) {
    instance.qrCodeRemote = qrCodeRemoteProvider.get();
  }

  public static void injectOrderInvoiceManager(OrderInterfaceImpl instance,
      Provider<OrderInvoiceManager> orderInvoiceManagerProvider) {
    instance.orderInvoiceManager = orderInvoiceManagerProvider.get();
  }

  public static void injectOrderServiceFeeManager(OrderInterfaceImpl instance,
      Provider<OrderServiceFeeManager> orderServiceFeeManagerProvider) {
    instance.orderServiceFeeManager = orderServiceFeeManagerProvider.get();
  }

  /**
   * Last of the single-field helpers, matching the final assignment in injectMembers; a new
   * dependency of OrderInterfaceImpl needs a provider field, constructor and create parameters, a
   * line in injectMembers and a helper like this one.
   */
  public static void injectOrderCalculateService(OrderInterfaceImpl instance,
      Provider<OrderCalculateService> orderCalculateServiceProvider) {
    instance.orderCalculateService = orderCalculateServiceProvider.get();
  }
}
