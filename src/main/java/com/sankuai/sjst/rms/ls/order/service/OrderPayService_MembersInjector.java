/*
 * Sets the twelve collaborator fields of an OrderPayService from Dagger providers. The
 * constructor, reached through create, stores one provider per dependency; injectMembers then
 * calls each provider's get once and writes the result straight into the matching field. The
 * static inject methods do the same for a single field, with a provider the caller passes in.
 * Because fields are assigned directly, OrderPayService must keep them non-final and visible
 * within this package.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDiscountDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPayService_MembersInjector implements MembersInjector<OrderPayService> {
  /**
   * Providers are stored rather than their values, so each injection asks the provider again;
   * whether that yields a shared or a fresh object depends on the provider's scope.
   */
  private final Provider<OrderPayDao> orderPayDaoProvider;

  private final Provider<OrderBaseDao> orderBaseDaoProvider;

  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<OrderDiscountDao> orderDiscountDaoProvider;

  private final Provider<OrderCalculateService> orderCalculateServiceProvider;

  private final Provider<OrderEventService> orderEventServiceProvider;

  private final Provider<AccountRemote> accountRemoteProvider;

  private final Provider<OrderService> orderServiceProvider;

  private final Provider<OrderNoService> orderNoServiceProvider;

  private final Provider<CloudApi> cloudApiProvider;

  private final Provider<OrderVipService> orderVipServiceProvider;

  private final Provider<ConfigServiceRemote> configServiceRemoteProvider;

  /**
   * Every parameter has a distinct Provider type, so swapping two arguments fails to compile
   * instead of injecting the wrong dependency.
   */
  public OrderPayService_MembersInjector(
      Provider<OrderPayDao> orderPayDaoProvider,
      Provider<OrderBaseDao> orderBaseDaoProvider,
      Provider<OrderDao> orderDaoProvider,
      Provider<OrderDiscountDao> orderDiscountDaoProvider,
      Provider<OrderCalculateService> orderCalculateServiceProvider,
      Provider<OrderEventService> orderEventServiceProvider,
      Provider<AccountRemote> accountRemoteProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<OrderNoService> orderNoServiceProvider,
      Provider<CloudApi> cloudApiProvider,
      Provider<OrderVipService> orderVipServiceProvider,
      Provider<ConfigServiceRemote> configServiceRemoteProvider) {
    // These asserts only check when the JVM runs with -ea; without it a null provider is stored
    // and the failure appears as a NullPointerException at its first get call.
    assert orderPayDaoProvider != null;
    this.orderPayDaoProvider = orderPayDaoProvider;
    assert orderBaseDaoProvider != null;
    this.orderBaseDaoProvider = orderBaseDaoProvider;
    assert orderDaoProvider != null;
    this.orderDaoProvider = orderDaoProvider;
    assert orderDiscountDaoProvider != null;
    this.orderDiscountDaoProvider = orderDiscountDaoProvider;
    assert orderCalculateServiceProvider != null;
    this.orderCalculateServiceProvider = orderCalculateServiceProvider;
    assert orderEventServiceProvider != null;
    this.orderEventServiceProvider = orderEventServiceProvider;
    assert accountRemoteProvider != null;
    this.accountRemoteProvider = accountRemoteProvider;
    assert orderServiceProvider != null;
    this.orderServiceProvider = orderServiceProvider;
    assert orderNoServiceProvider != null;
    this.orderNoServiceProvider = orderNoServiceProvider;
    assert cloudApiProvider != null;
    this.cloudApiProvider = cloudApiProvider;
    assert orderVipServiceProvider != null;
    this.orderVipServiceProvider = orderVipServiceProvider;
    assert configServiceRemoteProvider != null;
    this.configServiceRemoteProvider = configServiceRemoteProvider;
  }

  /**
   * Forwards the twelve providers unchanged, in the same order, to the constructor.
   */
  public static MembersInjector<OrderPayService> create(
      Provider<OrderPayDao> orderPayDaoProvider,
      Provider<OrderBaseDao> orderBaseDaoProvider,
      Provider<OrderDao> orderDaoProvider,
      Provider<OrderDiscountDao> orderDiscountDaoProvider,
      Provider<OrderCalculateService> orderCalculateServiceProvider,
      Provider<OrderEventService> orderEventServiceProvider,
      Provider<AccountRemote> accountRemoteProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<OrderNoService> orderNoServiceProvider,
      Provider<CloudApi> cloudApiProvider,
      Provider<OrderVipService> orderVipServiceProvider,
      Provider<ConfigServiceRemote> configServiceRemoteProvider) {
    return new OrderPayService_MembersInjector(
        orderPayDaoProvider,
        orderBaseDaoProvider,
        orderDaoProvider,
        orderDiscountDaoProvider,
        orderCalculateServiceProvider,
        orderEventServiceProvider,
        accountRemoteProvider,
        orderServiceProvider,
        orderNoServiceProvider,
        cloudApiProvider,
        orderVipServiceProvider,
        configServiceRemoteProvider);
  }

  /**
   * Fills the dependencies of an already constructed instance, so the fields are still unset
   * inside OrderPayService's own constructor and must not be used there.
   */
  @Override
  public void injectMembers(OrderPayService instance) {
    // Rejecting null up front means no provider's get runs for a missing target; a plain field
    // write would evaluate the provider before throwing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one at a time in this order; if, for example, the OrderDao provider throws,
    // orderPayDao and orderBaseDao are already set and the remaining nine stay as they were.
    instance.orderPayDao = orderPayDaoProvider.get();
    instance.orderBaseDao = orderBaseDaoProvider.get();
    instance.orderDao = orderDaoProvider.get();
    instance.orderDiscountDao = orderDiscountDaoProvider.get();
    instance.orderCalculateService = orderCalculateServiceProvider.get();
    instance.orderEventService = orderEventServiceProvider.get();
    instance.accountRemote = accountRemoteProvider.get();
    instance.orderService = orderServiceProvider.get();
    instance.orderNoService = orderNoServiceProvider.get();
    instance.cloudApi = cloudApiProvider.get();
    instance.orderVipService = orderVipServiceProvider.get();
    instance.configServiceRemote = configServiceRemoteProvider.get();
  }

  /**
   * Sets only orderPayDao and leaves the other fields untouched; with no null check, a null
   * instance throws NullPointerException only after the provider's get has run.
   */
  public static void injectOrderPayDao(OrderPayService instance,
      Provider<OrderPayDao> orderPayDaoProvider) {
    instance.orderPayDao = orderPayDaoProvider.get();
  }

  /**
   * Each single-field setter calls its provider's get once per call, so calling one twice replaces
   * the field with the second result.
   */
  public static void injectOrderBaseDao(OrderPayService instance,
      Provider<OrderBaseDao> orderBaseDaoProvider) {
    instance.orderBaseDao = orderBaseDaoProvider.get();
  }

  public static void injectOrderDao(OrderPayService instance, Provider<OrderDao> orderDaoProvider) {
    instance.orderDao = orderDaoProvider.get();
  }

  public static void injectOrderDiscountDao(OrderPayService instance,
      Provider<OrderDiscountDao> orderDiscountDaoProvider) {
    instance.orderDiscountDao = orderDiscountDaoProvider.get();
  }

  public static void injectOrderCalculateService(OrderPayService instance,
      Provider<OrderCalculateService> orderCalculateServiceProvider) {
    instance.orderCalculateService = orderCalculateServiceProvider.get();
  }

  public static void injectOrderEventService(OrderPayService instance,
      Provider<OrderEventService> orderEventServiceProvider) {
    instance.orderEventService = orderEventServiceProvider.get();
  }

  public static void injectAccountRemote(OrderPayService instance,
      Provider<AccountRemote> accountRemoteProvider) {
    instance.accountRemote = accountRemoteProvider.get();
  }

  public static void injectOrderService(OrderPayService instance,
      Provider<OrderService> orderServiceProvider) {
    instance.orderService = orderServiceProvider.get();
  }

  public static void injectOrderNoService(OrderPayService instance,
      Provider<OrderNoService> orderNoServiceProvider) {
    instance.orderNoService = orderNoServiceProvider.get();
  }

  public static void injectCloudApi(OrderPayService instance, Provider<CloudApi> cloudApiProvider) {
    instance.cloudApi = cloudApiProvider.get();
  }

  public static void injectOrderVipService(OrderPayService instance,
      Provider<OrderVipService> orderVipServiceProvider) {
    instance.orderVipService = orderVipServiceProvider.get();
  }

  public static void injectConfigServiceRemote(OrderPayService instance,
      Provider<ConfigServiceRemote> configServiceRemoteProvider) {
    // Together the single-field setters cover the same twelve fields that injectMembers writes.
    instance.configServiceRemote = configServiceRemoteProvider.get();
  }
}
