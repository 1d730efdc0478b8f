/*
 * Fills the sixteen injectable fields of an OrderTableService instance from Dagger Provider
 * objects, implementing dagger.MembersInjector so a component can inject into an object it did not
 * construct itself. The static create factory and the constructor take the sixteen providers in
 * one fixed order and keep them. injectMembers later calls get() on each provider and writes the
 * result straight into the matching field of the instance, so those fields must be reachable from
 * this class in the same package. The static inject methods do the same for a single field with a
 * provider the caller passes, so one field can be set without building the whole injector.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDiscountDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLogDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderServiceFeeDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderStaffDao;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote;
import com.sankuai.sjst.rms.ls.order.remote.VipRemote;
import com.sankuai.sjst.rms.ls.table.service.TableService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderTableService_MembersInjector implements MembersInjector<OrderTableService> {
  /**
   * Providers are held, not their values: nothing is fetched until injectMembers runs, so each
   * injection receives whatever its provider returns at that moment.
   */
  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<TableService.Iface> tableServiceProvider;

  private final Provider<TableRemote> tableRemoteProvider;

  private final Provider<OrderBaseDao> orderBaseDaoProvider;

  private final Provider<AccountRemote> accountRemoteProvider;

  private final Provider<OrderLogDao> orderLogDaoProvider;

  private final Provider<OrderNoService> orderNoServiceProvider;

  private final Provider<OrderStaffDao> orderStaffDaoProvider;

  private final Provider<OrderGoodsDao> orderGoodsDaoProvider;

  private final Provider<OrderCalculateService> orderCalculateServiceProvider;

  private final Provider<MandatoryDishesService> mandatoryDishesServiceProvider;

  private final Provider<ConfigServiceRemote> configServiceRemoteProvider;

  private final Provider<OrderDiscountDao> orderDiscountDaoProvider;

  private final Provider<VipRemote> vipRemoteProvider;

  private final Provider<OrderServiceFeeDao> orderServiceFeeDaoProvider;

  private final Provider<OrderStaffCommissionService> orderStaffCommissionServiceProvider;

  /**
   * Every parameter has a distinct Provider type, so passing two of them in the wrong order fails
   * to compile rather than silently wiring the wrong dependency.
   */
  public OrderTableService_MembersInjector(
      Provider<OrderDao> orderDaoProvider,
      Provider<TableService.Iface> tableServiceProvider,
      Provider<TableRemote> tableRemoteProvider,
      Provider<OrderBaseDao> orderBaseDaoProvider,
      Provider<AccountRemote> accountRemoteProvider,
      Provider<OrderLogDao> orderLogDaoProvider,
      Provider<OrderNoService> orderNoServiceProvider,
      Provider<OrderStaffDao> orderStaffDaoProvider,
      Provider<OrderGoodsDao> orderGoodsDaoProvider,
      Provider<OrderCalculateService> orderCalculateServiceProvider,
      Provider<MandatoryDishesService> mandatoryDishesServiceProvider,
      Provider<ConfigServiceRemote> configServiceRemoteProvider,
      Provider<OrderDiscountDao> orderDiscountDaoProvider,
      Provider<VipRemote> vipRemoteProvider,
      Provider<OrderServiceFeeDao> orderServiceFeeDaoProvider,
      Provider<OrderStaffCommissionService> orderStaffCommissionServiceProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as is and surfaces only as a NullPointerException when injectMembers calls get() on
    // it.
    assert orderDaoProvider != null;
    this.orderDaoProvider = orderDaoProvider;
    assert tableServiceProvider != null;
    this.tableServiceProvider = tableServiceProvider;
    assert tableRemoteProvider != null;
    this.tableRemoteProvider = tableRemoteProvider;
    assert orderBaseDaoProvider != null;
    this.orderBaseDaoProvider = orderBaseDaoProvider;
    assert accountRemoteProvider != null;
    this.accountRemoteProvider = accountRemoteProvider;
    assert orderLogDaoProvider != null;
    this.orderLogDaoProvider = orderLogDaoProvider;
    assert orderNoServiceProvider != null;
    this.orderNoServiceProvider = orderNoServiceProvider;
    assert orderStaffDaoProvider != null;
    this.orderStaffDaoProvider = orderStaffDaoProvider;
    assert orderGoodsDaoProvider != null;
    this.orderGoodsDaoProvider = orderGoodsDaoProvider;
    assert orderCalculateServiceProvider != null;
    this.orderCalculateServiceProvider = orderCalculateServiceProvider;
    assert mandatoryDishesServiceProvider != null;
    this.mandatoryDishesServiceProvider = mandatoryDishesServiceProvider;
    assert configServiceRemoteProvider != null;
    this.configServiceRemoteProvider = configServiceRemoteProvider;
    assert orderDiscountDaoProvider != null;
    this.orderDiscountDaoProvider = orderDiscountDaoProvider;
    assert vipRemoteProvider != null;
    this.vipRemoteProvider = vipRemoteProvider;
    assert orderServiceFeeDaoProvider != null;
    this.orderServiceFeeDaoProvider = orderServiceFeeDaoProvider;
    assert orderStaffCommissionServiceProvider != null;
    this.orderStaffCommissionServiceProvider = orderStaffCommissionServiceProvider;
  }

  /**
   * Does nothing beyond construction, with the same argument order as the constructor, and returns
   * the MembersInjector interface type so callers depend only on that interface.
   */
  public static MembersInjector<OrderTableService> create(
      Provider<OrderDao> orderDaoProvider,
      Provider<TableService.Iface> tableServiceProvider,
      Provider<TableRemote> tableRemoteProvider,
      Provider<OrderBaseDao> orderBaseDaoProvider,
      Provider<AccountRemote> accountRemoteProvider,
      Provider<OrderLogDao> orderLogDaoProvider,
      Provider<OrderNoService> orderNoServiceProvider,
      Provider<OrderStaffDao> orderStaffDaoProvider,
      Provider<OrderGoodsDao> orderGoodsDaoProvider,
      Provider<OrderCalculateService> orderCalculateServiceProvider,
      Provider<MandatoryDishesService> mandatoryDishesServiceProvider,
      Provider<ConfigServiceRemote> configServiceRemoteProvider,
      Provider<OrderDiscountDao> orderDiscountDaoProvider,
      Provider<VipRemote> vipRemoteProvider,
      Provider<OrderServiceFeeDao> orderServiceFeeDaoProvider,
      Provider<OrderStaffCommissionService> orderStaffCommissionServiceProvider) {
    return new OrderTableService_MembersInjector(
        orderDaoProvider,
        tableServiceProvider,
        tableRemoteProvider,
        orderBaseDaoProvider,
        accountRemoteProvider,
        orderLogDaoProvider,
        orderNoServiceProvider,
        orderStaffDaoProvider,
        orderGoodsDaoProvider,
        orderCalculateServiceProvider,
        mandatoryDishesServiceProvider,
        configServiceRemoteProvider,
        orderDiscountDaoProvider,
        vipRemoteProvider,
        orderServiceFeeDaoProvider,
        orderStaffCommissionServiceProvider);
  }

  @Override
  public void injectMembers(OrderTableService instance) {
    // Rejects null before any provider is asked for a value, so a call on null triggers no
    // provider work and fails with a descriptive message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in constructor order with one get() per field on every call; if a provider
    // throws partway, the fields assigned before it keep their new values and the later ones keep
    // whatever they held before.
    instance.orderDao = orderDaoProvider.get();
    instance.tableService = tableServiceProvider.get();
    instance.tableRemote = tableRemoteProvider.get();
    instance.orderBaseDao = orderBaseDaoProvider.get();
    instance.accountRemote = accountRemoteProvider.get();
    instance.orderLogDao = orderLogDaoProvider.get();
    instance.orderNoService = orderNoServiceProvider.get();
    instance.orderStaffDao = orderStaffDaoProvider.get();
    instance.orderGoodsDao = orderGoodsDaoProvider.get();
    instance.orderCalculateService = orderCalculateServiceProvider.get();
    instance.mandatoryDishesService = mandatoryDishesServiceProvider.get();
    instance.configServiceRemote = configServiceRemoteProvider.get();
    instance.orderDiscountDao = orderDiscountDaoProvider.get();
    instance.vipRemote = vipRemoteProvider.get();
    instance.orderServiceFeeDao = orderServiceFeeDaoProvider.get();
    instance.orderStaffCommissionService = orderStaffCommissionServiceProvider.get();
  }

  /**
   * Uses the provider passed in rather than a stored one and calls get() once per invocation;
   * there is no explicit null check, so a null instance ends in a plain NullPointerException at
   * the assignment.
   */
  public static void injectOrderDao(OrderTableService instance,
      Provider<OrderDao> orderDaoProvider) {
    instance.orderDao = orderDaoProvider.get();
  }

  /**
   * TableService.Iface is the only dependency of this class whose type lives outside the order
   * packages, in the table service package.
   */
  public static void injectTableService(OrderTableService instance,
      Provider<TableService.Iface> tableServiceProvider) {
    instance.tableService = tableServiceProvider.get();
  }

  public static void injectTableRemote(OrderTableService instance,
      Provider<TableRemote> tableRemoteProvider) {
    instance.tableRemote = tableRemoteProvider.get();
  }

  public static void injectOrderBaseDao(OrderTableService instance,
      Provider<OrderBaseDao> orderBaseDaoProvider) {
    instance.orderBaseDao = orderBaseDaoProvider.get();
  }

  public static void injectAccountRemote(OrderTableService instance,
      Provider<AccountRemote> accountRemoteProvider) {
    instance.accountRemote = accountRemoteProvider.get();
  }

  public static void injectOrderLogDao(OrderTableService instance,
      Provider<OrderLogDao> orderLogDaoProvider) {
    instance.orderLogDao = orderLogDaoProvider.get();
  }

  public static void injectOrderNoService(OrderTableService instance,
      Provider<OrderNoService> orderNoServiceProvider) {
    instance.orderNoService = orderNoServiceProvider.get();
  }

  public static void injectOrderStaffDao(OrderTableService instance,
      Provider<OrderStaffDao> orderStaffDaoProvider) {
    instance.orderStaffDao = orderStaffDaoProvider.get();
  }

  public static void injectOrderGoodsDao(OrderTableService instance,
      Provider<OrderGoodsDao> orderGoodsDaoProvider) {
    instance.orderGoodsDao = orderGoodsDaoProvider.get();
  }

  public static void injectOrderCalculateService(OrderTableService instance,
      Provider<OrderCalculateService> orderCalculateServiceProvider) {
    instance.orderCalculateService = orderCalculateServiceProvider.get();
  }

  public static void injectMandatoryDishesService(OrderTableService instance,
      Provider<MandatoryDishesService> mandatoryDishesServiceProvider) {
    instance.mandatoryDishesService = mandatoryDishesServiceProvider.get();
  }

  public static void injectConfigServiceRemote(OrderTableService instance,
      Provider<ConfigServiceRemote> configServiceRemoteProvider) {
    instance.configServiceRemote = configServiceRemoteProvider.get();
  }

  public static void injectOrderDiscountDao(OrderTableService instance,
      Provider<OrderDiscountDao> orderDiscountDaoProvider) {
    instance.orderDiscountDao = orderDiscountDaoProvider.get();
  }

  public static void injectVipRemote(OrderTableService instance,
      Provider<VipRemote> vipRemoteProvider) {
    instance.vipRemote = vipRemoteProvider.get();
  }

  public static void injectOrderServiceFeeDao(OrderTableService instance,
      Provider<OrderServiceFeeDao> orderServiceFeeDaoProvider) {
    instance.orderServiceFeeDao = orderServiceFeeDaoProvider.get();
  }

  /**
   * Together the per-field methods cover the same sixteen fields that injectMembers sets, each in
   * isolation, so a caller can refresh one dependency without touching the others.
   */
  public static void injectOrderStaffCommissionService(OrderTableService instance,
      Provider<OrderStaffCommissionService> orderStaffCommissionServiceProvider) {
    instance.orderStaffCommissionService = orderStaffCommissionServiceProvider.get();
  }
}
