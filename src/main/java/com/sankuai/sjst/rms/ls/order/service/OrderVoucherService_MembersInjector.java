/*
 * Fills the dependency fields of an OrderVoucherService from eight Providers. injectMembers sets
 * all eight at once, and the static inject methods each set a single field. The providers are
 * asked for values only at injection time, not when the injector is built. So whatever a provider
 * returns at that moment becomes the dependency.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderVoucherService_MembersInjector
    implements MembersInjector<OrderVoucherService> {
  /**
   * Providers are held rather than values, so each injectMembers call asks every provider again.
   */
  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<OrderBaseDao> orderBaseDaoProvider;

  private final Provider<OrderPayDao> orderPayDaoProvider;

  private final Provider<AccountRemote> accountRemoteProvider;

  private final Provider<ConfigServiceRemote> configServiceRemoteProvider;

  private final Provider<OrderCalculateService> orderCalculateServiceProvider;

  private final Provider<OrderEventService> orderEventServiceProvider;

  private final Provider<OrderService> orderServiceProvider;

  /**
   * Stores the eight providers in the same order that create takes them. The null asserts take
   * effect only when assertions are enabled.
   */
  public OrderVoucherService_MembersInjector(Provider<OrderDao> orderDaoProvider,
      Provider<OrderBaseDao> orderBaseDaoProvider,
      Provider<OrderPayDao> orderPayDaoProvider,
      Provider<AccountRemote> accountRemoteProvider,
      Provider<ConfigServiceRemote> configServiceRemoteProvider,
      Provider<OrderCalculateService> orderCalculateServiceProvider,
      Provider<OrderEventService> orderEventServiceProvider,
      Provider<OrderService> orderServiceProvider) {  assert orderDaoProvider != null;
    this.orderDaoProvider = orderDaoProvider;
    assert orderBaseDaoProvider != null;
    this.orderBaseDaoProvider = orderBaseDaoProvider;
    assert orderPayDaoProvider != null;
    this.orderPayDaoProvider = orderPayDaoProvider;
    assert accountRemoteProvider != null;
    this.accountRemoteProvider = accountRemoteProvider;
    assert configServiceRemoteProvider != null;
    this.configServiceRemoteProvider = configServiceRemoteProvider;
    assert orderCalculateServiceProvider != null;
    this.orderCalculateServiceProvider = orderCalculateServiceProvider;
    assert orderEventServiceProvider != null;
    this.orderEventServiceProvider = orderEventServiceProvider;
    assert orderServiceProvider != null;
    this.orderServiceProvider = orderServiceProvider;
  }

  /**
   * Forwards its arguments unchanged and in the same order to the constructor.
   */
  public static MembersInjector<OrderVoucherService> create(Provider<OrderDao> orderDaoProvider,
      Provider<OrderBaseDao> orderBaseDaoProvider,
      Provider<OrderPayDao> orderPayDaoProvider,
      Provider<AccountRemote> accountRemoteProvider,
      Provider<ConfigServiceRemote> configServiceRemoteProvider,
      Provider<OrderCalculateService> orderCalculateServiceProvider,
      Provider<OrderEventService> orderEventServiceProvider,
      Provider<OrderService> orderServiceProvider) {    return new OrderVoucherService_MembersInjector(orderDaoProvider, orderBaseDaoProvider, orderPayDaoProvider, accountRemoteProvider, configServiceRemoteProvider, orderCalculateServiceProvider, orderEventServiceProvider, orderServiceProvider);
  }

  @Override
  public void injectMembers(OrderVoucherService instance) {
    // A null instance fails here, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order. If a provider throws, the earlier fields keep their new
    // values and the later ones stay unset.
    instance.orderDao = orderDaoProvider.get();
    instance.orderBaseDao = orderBaseDaoProvider.get();
    instance.orderPayDao = orderPayDaoProvider.get();
    instance.accountRemote = accountRemoteProvider.get();
    instance.configServiceRemote = configServiceRemoteProvider.get();
    instance.orderCalculateService = orderCalculateServiceProvider.get();
    instance.orderEventService = orderEventServiceProvider.get();
    instance.orderService = orderServiceProvider.get();
  }

  /**
   * Sets only accountRemote. Static helpers exist for five of the eight fields, and none exist for
   * the three DAO fields, which in this class only injectMembers sets.
   */
  public static void injectAccountRemote(OrderVoucherService instance,
      Provider<AccountRemote> accountRemoteProvider) {
    // Unlike injectMembers, these helpers do not check instance for null. With a null instance,
    // the provider is still called before the field write throws NullPointerException.
    instance.accountRemote = accountRemoteProvider.get();
  }

  public static void injectConfigServiceRemote(OrderVoucherService instance,
      Provider<ConfigServiceRemote> configServiceRemoteProvider) {
    instance.configServiceRemote = configServiceRemoteProvider.get();
  }

  public static void injectOrderCalculateService(OrderVoucherService instance,
      Provider<OrderCalculateService> orderCalculateServiceProvider) {
    instance.orderCalculateService = orderCalculateServiceProvider.get();
  }

  public static void injectOrderEventService(OrderVoucherService instance,
      Provider<OrderEventService> orderEventServiceProvider) {
    instance.orderEventService = orderEventServiceProvider.get();
  }

  public static void injectOrderService(OrderVoucherService instance,
      Provider<OrderService> orderServiceProvider) {
    instance.orderService = orderServiceProvider.get();
  }
}
