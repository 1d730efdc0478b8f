/*
 * Fills the nine dependency fields of an OrderManageService, five DAOs and four remotes, from
 * Providers handed in at construction. The factory calls injectMembers right after constructing
 * the service, so the fields are set before the instance reaches a caller. The static inject
 * methods each set a single field from a provider passed in, and can be called on their own.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLogDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.OdcRemote;
import com.sankuai.sjst.rms.ls.order.remote.OrderInvoiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.VipRemote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderManageService_MembersInjector implements MembersInjector<OrderManageService> {
  /**
   * The injector keeps the providers, not their values. get() is called only when injectMembers or
   * a static inject method runs, so each injection asks the provider afresh.
   */
  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<OrderLogDao> orderLogDaoProvider;

  private final Provider<OrderBaseDao> orderBaseDaoProvider;

  private final Provider<OrderPayDao> orderPayDaoProvider;

  private final Provider<OrderGoodsDao> orderGoodsDaoProvider;

  private final Provider<AccountRemote> accountRemoteProvider;

  private final Provider<VipRemote> vipRemoteProvider;

  private final Provider<OrderInvoiceRemote> orderInvoiceRemoteProvider;

  private final Provider<OdcRemote> odcRemoteProvider;

  public OrderManageService_MembersInjector(
      Provider<OrderDao> orderDaoProvider,
      Provider<OrderLogDao> orderLogDaoProvider,
      Provider<OrderBaseDao> orderBaseDaoProvider,
      Provider<OrderPayDao> orderPayDaoProvider,
      Provider<OrderGoodsDao> orderGoodsDaoProvider,
      Provider<AccountRemote> accountRemoteProvider,
      Provider<VipRemote> vipRemoteProvider,
      Provider<OrderInvoiceRemote> orderInvoiceRemoteProvider,
      Provider<OdcRemote> odcRemoteProvider) {
    // These asserts fire only when the JVM runs with assertions enabled. Otherwise a null provider
    // is stored and fails later with a NullPointerException at injection time.
    assert orderDaoProvider != null;
    this.orderDaoProvider = orderDaoProvider;
    assert orderLogDaoProvider != null;
    this.orderLogDaoProvider = orderLogDaoProvider;
    assert orderBaseDaoProvider != null;
    this.orderBaseDaoProvider = orderBaseDaoProvider;
    assert orderPayDaoProvider != null;
    this.orderPayDaoProvider = orderPayDaoProvider;
    assert orderGoodsDaoProvider != null;
    this.orderGoodsDaoProvider = orderGoodsDaoProvider;
    assert accountRemoteProvider != null;
    this.accountRemoteProvider = accountRemoteProvider;
    assert vipRemoteProvider != null;
    this.vipRemoteProvider = vipRemoteProvider;
    assert orderInvoiceRemoteProvider != null;
    this.orderInvoiceRemoteProvider = orderInvoiceRemoteProvider;
    assert odcRemoteProvider != null;
    this.odcRemoteProvider = odcRemoteProvider;
  }

  /**
   * Takes its arguments in the same order as the constructor and returns a new injector. Nothing
   * is validated here beyond the constructor's asserts.
   */
  public static MembersInjector<OrderManageService> create(
      Provider<OrderDao> orderDaoProvider,
      Provider<OrderLogDao> orderLogDaoProvider,
      Provider<OrderBaseDao> orderBaseDaoProvider,
      Provider<OrderPayDao> orderPayDaoProvider,
      Provider<OrderGoodsDao> orderGoodsDaoProvider,
      Provider<AccountRemote> accountRemoteProvider,
      Provider<VipRemote> vipRemoteProvider,
      Provider<OrderInvoiceRemote> orderInvoiceRemoteProvider,
      Provider<OdcRemote> odcRemoteProvider) {
    return new OrderManageService_MembersInjector(orderDaoProvider, orderLogDaoProvider, orderBaseDaoProvider, orderPayDaoProvider, orderGoodsDaoProvider, accountRemoteProvider, vipRemoteProvider, orderInvoiceRemoteProvider, odcRemoteProvider);
  }

  @Override
  public void injectMembers(OrderManageService instance) {
    // A null instance is rejected up front with a clear message, instead of failing on the first
    // field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Fields are set in declaration order. If a provider throws, the fields before it stay set and
    // the rest keep their previous values, which leaves the instance partly injected.
    instance.orderDao = orderDaoProvider.get();
    instance.orderLogDao = orderLogDaoProvider.get();
    instance.orderBaseDao = orderBaseDaoProvider.get();
    instance.orderPayDao = orderPayDaoProvider.get();
    instance.orderGoodsDao = orderGoodsDaoProvider.get();
    instance.accountRemote = accountRemoteProvider.get();
    instance.vipRemote = vipRemoteProvider.get();
    instance.orderInvoiceRemote = orderInvoiceRemoteProvider.get();
    instance.odcRemote = odcRemoteProvider.get();
  }

  /**
   * Sets only orderDao and does no null check on instance, so a null instance throws a
   * NullPointerException on the assignment.
   */
  public static void injectOrderDao(OrderManageService instance, Provider<OrderDao> orderDaoProvider) {
    instance.orderDao = orderDaoProvider.get();
  }

  public static void injectOrderLogDao(OrderManageService instance,
      Provider<OrderLogDao> orderLogDaoProvider) {
    instance.orderLogDao = orderLogDaoProvider.get();
  }

  public static void injectOrderBaseDao(OrderManageService instance,
      Provider<OrderBaseDao> orderBaseDaoProvider) {
    instance.orderBaseDao = orderBaseDaoProvider.get();
  }

  public static void injectOrderPayDao(OrderManageService instance,
      Provider<OrderPayDao> orderPayDaoProvider) {
    instance.orderPayDao = orderPayDaoProvider.get();
  }

  /**
   * Calls orderGoodsDaoProvider.get() once and stores the result without checking it.
   */
  public static void injectOrderGoodsDao(OrderManageService instance,
      Provider<OrderGoodsDao> orderGoodsDaoProvider) {
    instance.orderGoodsDao = orderGoodsDaoProvider.get();
  }

  public static void injectAccountRemote(OrderManageService instance,
      Provider<AccountRemote> accountRemoteProvider) {
    instance.accountRemote = accountRemoteProvider.get();
  }

  public static void injectVipRemote(OrderManageService instance,
      Provider<VipRemote> vipRemoteProvider) {
    instance.vipRemote = vipRemoteProvider.get();
  }

  public static void injectOrderInvoiceRemote(OrderManageService instance,
      Provider<OrderInvoiceRemote> orderInvoiceRemoteProvider) {
    instance.orderInvoiceRemote = orderInvoiceRemoteProvider.get();
  }

  /**
   * Like the other static inject methods, it leaves the other eight fields untouched and stores
   * the provider's value even if it is null.
   */
  public static void injectOdcRemote(OrderManageService instance, Provider<OdcRemote> odcRemoteProvider) {
    instance.odcRemote = odcRemoteProvider.get();
  }
}
