/*
 * Fills the fourteen dependency fields of an OrderGoodsService from javax.inject Providers. The
 * constructor, reached through create, stores one provider per dependency. injectMembers then
 * calls each provider's get once and writes the result straight into the matching field of the
 * given instance. The static inject methods do the same for one field at a time. The service's
 * fields are assigned directly, so they must stay visible within this package.
 * OrderGoodsService_Factory takes a MembersInjector of this type and runs it on each instance it
 * constructs.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBatchDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDiscountDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLogDao;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.manager.OrderPermissionManager;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderGoodsService_MembersInjector implements MembersInjector<OrderGoodsService> {
  /**
   * Providers are kept instead of the objects they yield, so every injection asks them again.
   * Whether two services end up sharing one DAO depends on how each provider scopes its result.
   */
  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<OrderGoodsDao> orderGoodsDaoProvider;

  private final Provider<OrderBaseDao> orderBaseDaoProvider;

  private final Provider<OrderCalculateService> orderCalculateServiceProvider;

  private final Provider<AccountRemote> accountRemoteProvider;

  private final Provider<OrderLogDao> orderLogDaoProvider;

  private final Provider<OrderBatchDao> orderBatchDaoProvider;

  private final Provider<OrderEventService> orderEventServiceProvider;

  private final Provider<OrderNoService> orderNoServiceProvider;

  private final Provider<SellingOffRemote> sellingOffRemoteProvider;

  private final Provider<OrderDiscountDao> orderDiscountDaoProvider;

  private final Provider<ConfigServiceRemote> configServiceRemoteProvider;

  /**
   * OrderKdsAdapterService, like OrderCalculateService and OrderNoService, lives in this package
   * and so needs no import.
   */
  private final Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider;

  private final Provider<OrderPermissionManager> orderPermissionManagerProvider;

  /**
   * Every parameter has a distinct Provider type, so passing arguments in the wrong order fails to
   * compile rather than swapping dependencies silently.
   */
  public OrderGoodsService_MembersInjector(Provider<OrderDao> orderDaoProvider,
      Provider<OrderGoodsDao> orderGoodsDaoProvider,
      Provider<OrderBaseDao> orderBaseDaoProvider,
      Provider<OrderCalculateService> orderCalculateServiceProvider,
      Provider<AccountRemote> accountRemoteProvider,
      Provider<OrderLogDao> orderLogDaoProvider,
      Provider<OrderBatchDao> orderBatchDaoProvider,
      Provider<OrderEventService> orderEventServiceProvider,
      Provider<OrderNoService> orderNoServiceProvider,
      Provider<SellingOffRemote> sellingOffRemoteProvider,
      Provider<OrderDiscountDao> orderDiscountDaoProvider,
      Provider<ConfigServiceRemote> configServiceRemoteProvider,
      Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider,
      Provider<OrderPermissionManager> orderPermissionManagerProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled. Without them a
    // null provider is stored and fails at its first get.
    assert orderDaoProvider != null;
    this.orderDaoProvider = orderDaoProvider;
    assert orderGoodsDaoProvider != null;
    this.orderGoodsDaoProvider = orderGoodsDaoProvider;
    assert orderBaseDaoProvider != null;
    this.orderBaseDaoProvider = orderBaseDaoProvider;
    assert orderCalculateServiceProvider != null;
    this.orderCalculateServiceProvider = orderCalculateServiceProvider;
    assert accountRemoteProvider != null;
    this.accountRemoteProvider = accountRemoteProvider;
    assert orderLogDaoProvider != null;
    this.orderLogDaoProvider = orderLogDaoProvider;
    assert orderBatchDaoProvider != null;
    this.orderBatchDaoProvider = orderBatchDaoProvider;
    assert orderEventServiceProvider != null;
    this.orderEventServiceProvider = orderEventServiceProvider;
    assert orderNoServiceProvider != null;
    this.orderNoServiceProvider = orderNoServiceProvider;
    assert sellingOffRemoteProvider != null;
    this.sellingOffRemoteProvider = sellingOffRemoteProvider;
    assert orderDiscountDaoProvider != null;
    this.orderDiscountDaoProvider = orderDiscountDaoProvider;
    assert configServiceRemoteProvider != null;
    this.configServiceRemoteProvider = configServiceRemoteProvider;
    assert orderKdsAdapterServiceProvider != null;
    this.orderKdsAdapterServiceProvider = orderKdsAdapterServiceProvider;
    assert orderPermissionManagerProvider != null;
    this.orderPermissionManagerProvider = orderPermissionManagerProvider;
  }

  @Override
  public void injectMembers(OrderGoodsService instance) {
    // The null check comes before any provider is asked, so a null instance leaves every provider
    // untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this fixed order. If one provider's get throws, the fields above it are
    // already set and those below keep their previous values.
    instance.orderDao = orderDaoProvider.get();
    instance.orderGoodsDao = orderGoodsDaoProvider.get();
    instance.orderBaseDao = orderBaseDaoProvider.get();
    instance.orderCalculateService = orderCalculateServiceProvider.get();
    instance.accountRemote = accountRemoteProvider.get();
    instance.orderLogDao = orderLogDaoProvider.get();
    instance.orderBatchDao = orderBatchDaoProvider.get();
    instance.orderEventService = orderEventServiceProvider.get();
    instance.orderNoService = orderNoServiceProvider.get();
    instance.sellingOffRemote = sellingOffRemoteProvider.get();
    instance.orderDiscountDao = orderDiscountDaoProvider.get();
    instance.configServiceRemote = configServiceRemoteProvider.get();
    instance.orderKdsAdapterService = orderKdsAdapterServiceProvider.get();
    // After this line all fourteen fields hold provider results. Nothing else on the instance is
    // changed.
    instance.orderPermissionManager = orderPermissionManagerProvider.get();
  }

  /**
   * Static entry point that builds a new injector on each call. It passes the providers through in
   * the constructor's order and caches nothing.
   */
  public static MembersInjector<OrderGoodsService> create(Provider<OrderDao> orderDaoProvider,
      Provider<OrderGoodsDao> orderGoodsDaoProvider,
      Provider<OrderBaseDao> orderBaseDaoProvider,
      Provider<OrderCalculateService> orderCalculateServiceProvider,
      Provider<AccountRemote> accountRemoteProvider,
      Provider<OrderLogDao> orderLogDaoProvider,
      Provider<OrderBatchDao> orderBatchDaoProvider,
      Provider<OrderEventService> orderEventServiceProvider,
      Provider<OrderNoService> orderNoServiceProvider,
      Provider<SellingOffRemote> sellingOffRemoteProvider,
      Provider<OrderDiscountDao> orderDiscountDaoProvider,
      Provider<ConfigServiceRemote> configServiceRemoteProvider,
      Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider,
      Provider<OrderPermissionManager> orderPermissionManagerProvider) {
    return new OrderGoodsService_MembersInjector(orderDaoProvider, orderGoodsDaoProvider, orderBaseDaoProvider, orderCalculateServiceProvider, accountRemoteProvider, orderLogDaoProvider, orderBatchDaoProvider, orderEventServiceProvider, orderNoServiceProvider, sellingOffRemoteProvider, orderDiscountDaoProvider, configServiceRemoteProvider, orderKdsAdapterServiceProvider, orderPermissionManagerProvider);
  }

  /**
   * Sets only orderDao and has no null check. With a null instance, Java still evaluates
   * orderDaoProvider.get() before the field write throws NullPointerException.
   */
  public static void injectOrderDao(OrderGoodsService instance, Provider<OrderDao> orderDaoProvider) {
    instance.orderDao = orderDaoProvider.get();
  }

  public static void injectOrderGoodsDao(OrderGoodsService instance,
      Provider<OrderGoodsDao> orderGoodsDaoProvider) {
    // Asks the provider for a fresh value on every call, so calling it twice may replace the
    // earlier object.
    instance.orderGoodsDao = orderGoodsDaoProvider.get();
  }

  public static void injectOrderBaseDao(OrderGoodsService instance,
      Provider<OrderBaseDao> orderBaseDaoProvider) {
    // Like the other single-field setters, this one touches only orderBaseDao. Calling it does not
    // run the full injectMembers sequence.
    instance.orderBaseDao = orderBaseDaoProvider.get();
  }

  public static void injectOrderCalculateService(OrderGoodsService instance,
      Provider<OrderCalculateService> orderCalculateServiceProvider) {
    instance.orderCalculateService = orderCalculateServiceProvider.get();
  }

  public static void injectAccountRemote(OrderGoodsService instance,
      Provider<AccountRemote> accountRemoteProvider) {
    instance.accountRemote = accountRemoteProvider.get();
  }

  public static void injectOrderLogDao(OrderGoodsService instance,
      Provider<OrderLogDao> orderLogDaoProvider) {
    // A null provider argument gives a NullPointerException at get, because this method skips the
    // constructor's asserts.
    instance.orderLogDao = orderLogDaoProvider.get();
  }

  public static void injectOrderBatchDao(OrderGoodsService instance,
      Provider<OrderBatchDao> orderBatchDaoProvider) {
    instance.orderBatchDao = orderBatchDaoProvider.get();
  }

  public static void injectOrderEventService(OrderGoodsService instance,
      Provider<OrderEventService> orderEventServiceProvider) {
    instance.orderEventService = orderEventServiceProvider.get();
  }

  public static void injectOrderNoService(OrderGoodsService instance,
      Provider<OrderNoService> orderNoServiceProvider) {
    // Useful for replacing one dependency after injectMembers has run. The later assignment wins.
    instance.orderNoService = orderNoServiceProvider.get();
  }

  public static void injectSellingOffRemote(OrderGoodsService instance,
      Provider<SellingOffRemote> sellingOffRemoteProvider) {
    instance.sellingOffRemote = sellingOffRemoteProvider.get();
  }

  public static void injectOrderDiscountDao(OrderGoodsService instance,
      Provider<OrderDiscountDao> orderDiscountDaoProvider) {
    instance.orderDiscountDao = orderDiscountDaoProvider.get();
  }

  public static void injectConfigServiceRemote(OrderGoodsService instance,
      Provider<ConfigServiceRemote> configServiceRemoteProvider) {
    // Writes configServiceRemote only, so the other thirteen dependencies must be set by other
    // means for the service to be fully wired.
    instance.configServiceRemote = configServiceRemoteProvider.get();
  }

  public static void injectOrderKdsAdapterService(OrderGoodsService instance,
      Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider) {
    instance.orderKdsAdapterService = orderKdsAdapterServiceProvider.get();
  }

  public static void injectOrderPermissionManager(OrderGoodsService instance,
      Provider<OrderPermissionManager> orderPermissionManagerProvider) {
    // Last of the per-field setters, matching the final assignment in injectMembers.
    instance.orderPermissionManager = orderPermissionManagerProvider.get();
  }
}
