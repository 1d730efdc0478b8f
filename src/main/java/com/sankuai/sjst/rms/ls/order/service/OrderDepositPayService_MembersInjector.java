/*
 * Sets the seven injected fields of OrderDepositPayService: two DAOs, remote accounts, the cloud
 * API, configuration, the order event service and OrderService. injectMembers calls each
 * provider's get() once per call, in declaration order, and the factory runs it right after
 * construction. The static inject methods set one field each from a given provider.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDepositPayService_MembersInjector implements MembersInjector<OrderDepositPayService> {
  private final Provider<OrderBaseDao> orderBaseDaoProvider;
  private final Provider<OrderPayDao> orderPayDaoProvider;
  private final Provider<AccountRemote> accountRemoteProvider;
  private final Provider<CloudApi> cloudApiProvider;
  private final Provider<ConfigServiceRemote> configServiceRemoteProvider;
  private final Provider<OrderEventService> orderEventServiceProvider;
  /**
   * The OrderService provider is read only during injection, so that service is looked up when the
   * deposit service is built, not when this injector is created.
   */
  private final Provider<OrderService> orderServiceProvider;

  /**
   * The asserts reject null providers only when assertions are enabled.
   */
  public OrderDepositPayService_MembersInjector(Provider<OrderBaseDao> orderBaseDaoProvider, Provider<OrderPayDao> orderPayDaoProvider, Provider<AccountRemote> accountRemoteProvider, Provider<CloudApi> cloudApiProvider, Provider<ConfigServiceRemote> configServiceRemoteProvider, Provider<OrderEventService> orderEventServiceProvider, Provider<OrderService> orderServiceProvider) {
    assert orderBaseDaoProvider != null;
    this.orderBaseDaoProvider = orderBaseDaoProvider;
    assert orderPayDaoProvider != null;
    this.orderPayDaoProvider = orderPayDaoProvider;
    assert accountRemoteProvider != null;
    this.accountRemoteProvider = accountRemoteProvider;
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
   * Returns a new injector on each call, passing the providers in constructor order.
   */
  public static MembersInjector<OrderDepositPayService> create(Provider<OrderBaseDao> orderBaseDaoProvider, Provider<OrderPayDao> orderPayDaoProvider, Provider<AccountRemote> accountRemoteProvider, Provider<CloudApi> cloudApiProvider, Provider<ConfigServiceRemote> configServiceRemoteProvider, Provider<OrderEventService> orderEventServiceProvider, Provider<OrderService> orderServiceProvider) {
    return new OrderDepositPayService_MembersInjector(orderBaseDaoProvider, orderPayDaoProvider, accountRemoteProvider, cloudApiProvider, configServiceRemoteProvider, orderEventServiceProvider, orderServiceProvider);
  }

  @Override
  public void injectMembers(OrderDepositPayService instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set top to bottom; if one provider throws, the fields above it keep their new
    // values and the ones after it stay unset.
    instance.orderBaseDao = orderBaseDaoProvider.get();
    instance.orderPayDao = orderPayDaoProvider.get();
    instance.accountRemote = accountRemoteProvider.get();
    instance.cloudApi = cloudApiProvider.get();
    instance.configServiceRemote = configServiceRemoteProvider.get();
    instance.orderEventService = orderEventServiceProvider.get();
    instance.orderService = orderServiceProvider.get();
  }

  /**
   * Each static setter reads its provider once per call and changes only its own field.
   */
  public static void injectOrderBaseDao(OrderDepositPayService instance, Provider<OrderBaseDao> orderBaseDaoProvider) {
    instance.orderBaseDao = orderBaseDaoProvider.get();
  }

  public static void injectOrderPayDao(OrderDepositPayService instance, Provider<OrderPayDao> orderPayDaoProvider) {
    instance.orderPayDao = orderPayDaoProvider.get();
  }

  public static void injectAccountRemote(OrderDepositPayService instance, Provider<AccountRemote> accountRemoteProvider) {
    instance.accountRemote = accountRemoteProvider.get();
  }

  public static void injectCloudApi(OrderDepositPayService instance, Provider<CloudApi> cloudApiProvider) {
    instance.cloudApi = cloudApiProvider.get();
  }

  public static void injectConfigServiceRemote(OrderDepositPayService instance, Provider<ConfigServiceRemote> configServiceRemoteProvider) {
    instance.configServiceRemote = configServiceRemoteProvider.get();
  }

  public static void injectOrderEventService(OrderDepositPayService instance, Provider<OrderEventService> orderEventServiceProvider) {
    instance.orderEventService = orderEventServiceProvider.get();
  }

  public static void injectOrderService(OrderDepositPayService instance, Provider<OrderService> orderServiceProvider) {
    instance.orderService = orderServiceProvider.get();
  }
}
