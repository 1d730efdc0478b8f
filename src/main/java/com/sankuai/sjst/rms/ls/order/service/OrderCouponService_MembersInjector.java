/*
 * Sets the nine injected fields of OrderCouponService, which reach remote accounts, the cloud API,
 * three DAOs, configuration and three other order services. Each dependency is held as a Provider,
 * and injectMembers calls each provider's get() once per call, in declaration order, storing the
 * results on the instance. The factory calls injectMembers right after construction, so the
 * service's fields are null until then. The static inject methods each set one field from one
 * provider, for callers that need to set fields one at a time.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCouponService_MembersInjector implements MembersInjector<OrderCouponService> {
  private final Provider<AccountRemote> accountRemoteProvider;
  private final Provider<CloudApi> cloudApiProvider;
  private final Provider<OrderBaseDao> orderBaseDaoProvider;
  private final Provider<OrderPayDao> orderPayDaoProvider;
  /**
   * Because this is a Provider, the OrderService object is looked up only when injection runs, not
   * when this injector is built.
   */
  private final Provider<OrderService> orderServiceProvider;
  private final Provider<ConfigServiceRemote> configServiceRemoteProvider;
  private final Provider<OrderDao> orderDaoProvider;
  private final Provider<OrderCalculateService> orderCalculateServiceProvider;
  private final Provider<OrderEventService> orderEventServiceProvider;

  /**
   * Each argument is stored in the field of the same type; the asserts reject nulls only when
   * assertions are enabled.
   */
  public OrderCouponService_MembersInjector(Provider<AccountRemote> accountRemoteProvider, Provider<CloudApi> cloudApiProvider, Provider<OrderBaseDao> orderBaseDaoProvider, Provider<OrderPayDao> orderPayDaoProvider, Provider<OrderService> orderServiceProvider, Provider<ConfigServiceRemote> configServiceRemoteProvider, Provider<OrderDao> orderDaoProvider, Provider<OrderCalculateService> orderCalculateServiceProvider, Provider<OrderEventService> orderEventServiceProvider) {
    assert accountRemoteProvider != null;
    this.accountRemoteProvider = accountRemoteProvider;
    assert cloudApiProvider != null;
    this.cloudApiProvider = cloudApiProvider;
    assert orderBaseDaoProvider != null;
    this.orderBaseDaoProvider = orderBaseDaoProvider;
    assert orderPayDaoProvider != null;
    this.orderPayDaoProvider = orderPayDaoProvider;
    assert orderServiceProvider != null;
    this.orderServiceProvider = orderServiceProvider;
    assert configServiceRemoteProvider != null;
    this.configServiceRemoteProvider = configServiceRemoteProvider;
    assert orderDaoProvider != null;
    this.orderDaoProvider = orderDaoProvider;
    assert orderCalculateServiceProvider != null;
    this.orderCalculateServiceProvider = orderCalculateServiceProvider;
    assert orderEventServiceProvider != null;
    this.orderEventServiceProvider = orderEventServiceProvider;
  }

  /**
   * Creates a new injector on each call, passing the providers in the constructor's order.
   */
  public static MembersInjector<OrderCouponService> create(Provider<AccountRemote> accountRemoteProvider, Provider<CloudApi> cloudApiProvider, Provider<OrderBaseDao> orderBaseDaoProvider, Provider<OrderPayDao> orderPayDaoProvider, Provider<OrderService> orderServiceProvider, Provider<ConfigServiceRemote> configServiceRemoteProvider, Provider<OrderDao> orderDaoProvider, Provider<OrderCalculateService> orderCalculateServiceProvider, Provider<OrderEventService> orderEventServiceProvider) {
    return new OrderCouponService_MembersInjector(accountRemoteProvider, cloudApiProvider, orderBaseDaoProvider, orderPayDaoProvider, orderServiceProvider, configServiceRemoteProvider, orderDaoProvider, orderCalculateServiceProvider, orderEventServiceProvider);
  }

  @Override
  public void injectMembers(OrderCouponService instance) {
    // A null instance fails here before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned in this order; if a provider's get() throws, the fields above it are
    // already set and the ones below stay unset.
    instance.accountRemote = accountRemoteProvider.get();
    instance.cloudApi = cloudApiProvider.get();
    instance.orderBaseDao = orderBaseDaoProvider.get();
    instance.orderPayDao = orderPayDaoProvider.get();
    // orderService, orderCalculateService and orderEventService receive other services, so
    // creating this service also triggers lookups of those objects through their providers.
    instance.orderService = orderServiceProvider.get();
    instance.configServiceRemote = configServiceRemoteProvider.get();
    instance.orderDao = orderDaoProvider.get();
    instance.orderCalculateService = orderCalculateServiceProvider.get();
    instance.orderEventService = orderEventServiceProvider.get();
  }

  /**
   * Each static setter calls its provider's get() every time it runs and changes only its one
   * field; a null instance causes a NullPointerException on the field write.
   */
  public static void injectAccountRemote(OrderCouponService instance, Provider<AccountRemote> accountRemoteProvider) {
    instance.accountRemote = accountRemoteProvider.get();
  }

  public static void injectCloudApi(OrderCouponService instance, Provider<CloudApi> cloudApiProvider) {
    instance.cloudApi = cloudApiProvider.get();
  }

  public static void injectOrderBaseDao(OrderCouponService instance, Provider<OrderBaseDao> orderBaseDaoProvider) {
    instance.orderBaseDao = orderBaseDaoProvider.get();
  }

  public static void injectOrderPayDao(OrderCouponService instance, Provider<OrderPayDao> orderPayDaoProvider) {
    instance.orderPayDao = orderPayDaoProvider.get();
  }

  public static void injectOrderService(OrderCouponService instance, Provider<OrderService> orderServiceProvider) {
    instance.orderService = orderServiceProvider.get();
  }

  public static void injectConfigServiceRemote(OrderCouponService instance, Provider<ConfigServiceRemote> configServiceRemoteProvider) {
    instance.configServiceRemote = configServiceRemoteProvider.get();
  }

  public static void injectOrderDao(OrderCouponService instance, Provider<OrderDao> orderDaoProvider) {
    instance.orderDao = orderDaoProvider.get();
  }

  public static void injectOrderCalculateService(OrderCouponService instance, Provider<OrderCalculateService> orderCalculateServiceProvider) {
    instance.orderCalculateService = orderCalculateServiceProvider.get();
  }

  public static void injectOrderEventService(OrderCouponService instance, Provider<OrderEventService> orderEventServiceProvider) {
    instance.orderEventService = orderEventServiceProvider.get();
  }
}
