/*
 * Injects the nine dependencies of an OrderOnAccountPayService. These are three DAOs for base
 * order, payment and discount data, the account and config remotes, the cloud API, the event
 * service, OrderCalculateService and OrderService. The providers are stored at construction and
 * asked for a value only when injection runs. injectMembers sets all nine fields in a fixed order,
 * while each static method sets one field from a provider that the caller passes.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDiscountDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderOnAccountPayService_MembersInjector implements MembersInjector<OrderOnAccountPayService> {
  private final Provider<OrderBaseDao> orderBaseDaoProvider;

  private final Provider<OrderPayDao> orderPayDaoProvider;

  private final Provider<OrderDiscountDao> orderDiscountDaoProvider;

  private final Provider<AccountRemote> accountRemoteProvider;

  /**
   * Kept as a Provider, so the calculate service is resolved at injection time rather than when
   * this injector is built.
   */
  private final Provider<OrderCalculateService> orderCalculateServiceProvider;

  private final Provider<CloudApi> cloudApiProvider;

  private final Provider<ConfigServiceRemote> configServiceRemoteProvider;

  private final Provider<OrderEventService> orderEventServiceProvider;

  /**
   * Like every field here, OrderService is obtained only when injection runs, not when the
   * injector is constructed.
   */
  private final Provider<OrderService> orderServiceProvider;

  public OrderOnAccountPayService_MembersInjector(
      Provider<OrderBaseDao> orderBaseDaoProvider,
      Provider<OrderPayDao> orderPayDaoProvider,
      Provider<OrderDiscountDao> orderDiscountDaoProvider,
      Provider<AccountRemote> accountRemoteProvider,
      Provider<OrderCalculateService> orderCalculateServiceProvider,
      Provider<CloudApi> cloudApiProvider,
      Provider<ConfigServiceRemote> configServiceRemoteProvider,
      Provider<OrderEventService> orderEventServiceProvider,
      Provider<OrderService> orderServiceProvider) {
    // These asserts run only with assertions enabled. Without them a null provider is stored and
    // fails at injection.
    assert orderBaseDaoProvider != null;
    this.orderBaseDaoProvider = orderBaseDaoProvider;
    assert orderPayDaoProvider != null;
    this.orderPayDaoProvider = orderPayDaoProvider;
    assert orderDiscountDaoProvider != null;
    this.orderDiscountDaoProvider = orderDiscountDaoProvider;
    assert accountRemoteProvider != null;
    this.accountRemoteProvider = accountRemoteProvider;
    assert orderCalculateServiceProvider != null;
    this.orderCalculateServiceProvider = orderCalculateServiceProvider;
    assert cloudApiProvider != null;
    this.cloudApiProvider = cloudApiProvider;
    assert configServiceRemoteProvider != null;
    this.configServiceRemoteProvider = configServiceRemoteProvider;
    assert orderEventServiceProvider != null;
    this.orderEventServiceProvider = orderEventServiceProvider;
    assert orderServiceProvider != null;
    this.orderServiceProvider = orderServiceProvider;
  }

  /**
   * Takes the same argument order as the constructor, which fixes the field each provider is
   * stored in.
   */
  public static MembersInjector<OrderOnAccountPayService> create(
      Provider<OrderBaseDao> orderBaseDaoProvider,
      Provider<OrderPayDao> orderPayDaoProvider,
      Provider<OrderDiscountDao> orderDiscountDaoProvider,
      Provider<AccountRemote> accountRemoteProvider,
      Provider<OrderCalculateService> orderCalculateServiceProvider,
      Provider<CloudApi> cloudApiProvider,
      Provider<ConfigServiceRemote> configServiceRemoteProvider,
      Provider<OrderEventService> orderEventServiceProvider,
      Provider<OrderService> orderServiceProvider) {
    return new OrderOnAccountPayService_MembersInjector(orderBaseDaoProvider, orderPayDaoProvider, orderDiscountDaoProvider, accountRemoteProvider, orderCalculateServiceProvider, cloudApiProvider, configServiceRemoteProvider, orderEventServiceProvider, orderServiceProvider);
  }

  @Override
  public void injectMembers(OrderOnAccountPayService instance) {
    // A null target is rejected with a message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Fields are set in declaration order. A provider that throws leaves the earlier fields set
    // and the later ones unchanged.
    instance.orderBaseDao = orderBaseDaoProvider.get();
    instance.orderPayDao = orderPayDaoProvider.get();
    instance.orderDiscountDao = orderDiscountDaoProvider.get();
    instance.accountRemote = accountRemoteProvider.get();
    instance.orderCalculateService = orderCalculateServiceProvider.get();
    instance.cloudApi = cloudApiProvider.get();
    instance.configServiceRemote = configServiceRemoteProvider.get();
    instance.orderEventService = orderEventServiceProvider.get();
    instance.orderService = orderServiceProvider.get();
  }

  /**
   * Sets only orderBaseDao. There is no null check on instance, so a null target throws a
   * NullPointerException on the assignment.
   */
  public static void injectOrderBaseDao(OrderOnAccountPayService instance,
      Provider<OrderBaseDao> orderBaseDaoProvider) {
    instance.orderBaseDao = orderBaseDaoProvider.get();
  }

  public static void injectOrderPayDao(OrderOnAccountPayService instance,
      Provider<OrderPayDao> orderPayDaoProvider) {
    instance.orderPayDao = orderPayDaoProvider.get();
  }

  public static void injectOrderDiscountDao(OrderOnAccountPayService instance,
      Provider<OrderDiscountDao> orderDiscountDaoProvider) {
    instance.orderDiscountDao = orderDiscountDaoProvider.get();
  }

  public static void injectAccountRemote(OrderOnAccountPayService instance,
      Provider<AccountRemote> accountRemoteProvider) {
    instance.accountRemote = accountRemoteProvider.get();
  }

  public static void injectOrderCalculateService(OrderOnAccountPayService instance,
      Provider<OrderCalculateService> orderCalculateServiceProvider) {
    instance.orderCalculateService = orderCalculateServiceProvider.get();
  }

  public static void injectCloudApi(OrderOnAccountPayService instance,
      Provider<CloudApi> cloudApiProvider) {
    instance.cloudApi = cloudApiProvider.get();
  }

  public static void injectConfigServiceRemote(OrderOnAccountPayService instance,
      Provider<ConfigServiceRemote> configServiceRemoteProvider) {
    instance.configServiceRemote = configServiceRemoteProvider.get();
  }

  public static void injectOrderEventService(OrderOnAccountPayService instance,
      Provider<OrderEventService> orderEventServiceProvider) {
    instance.orderEventService = orderEventServiceProvider.get();
  }

  /**
   * Like the other static inject methods, it calls get() once and stores the value unchecked,
   * leaving the other eight fields as they were.
   */
  public static void injectOrderService(OrderOnAccountPayService instance,
      Provider<OrderService> orderServiceProvider) {
    instance.orderService = orderServiceProvider.get();
  }
}
