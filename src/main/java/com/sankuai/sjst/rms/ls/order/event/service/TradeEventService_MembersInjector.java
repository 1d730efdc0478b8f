/*
 * Dagger members injector that fills the eleven dependency fields of TradeEventService from
 * Provider objects. The providers are handed to the constructor or to create once and kept; each
 * injectMembers call then asks every provider for a value and writes it straight into the matching
 * field of the given instance. The static inject methods do the same for a single field with a
 * provider passed in at call time, so they need no injector object. TradeEventService must expose
 * these fields with at least package access, since the assignments happen from this class in the
 * same package.
 */
package com.sankuai.sjst.rms.ls.order.event.service;

import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.BookRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.PrintRemote;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote;
import com.sankuai.sjst.rms.ls.order.remote.VipRemote;
import com.sankuai.sjst.rms.ls.order.service.BookOrderService;
import com.sankuai.sjst.rms.ls.order.service.OrderCalculateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradeEventService_MembersInjector implements MembersInjector<TradeEventService> {
  /**
   * Provider fields are final and set only in the constructor; get() is called on every injection,
   * so whether instances are shared across injections depends on each provider.
   */
  private final Provider<ConfigServiceRemote> configServiceRemoteProvider;

  private final Provider<PushRemote> pushRemoteProvider;

  private final Provider<TableRemote> tableRemoteProvider;

  private final Provider<PrintRemote> printRemoteProvider;

  private final Provider<BookRemote> bookRemoteProvider;

  private final Provider<AccountRemote> accountRemoteProvider;

  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<OrderGoodsDao> orderGoodsDaoProvider;

  private final Provider<OrderCalculateService> calculateServiceProvider;

  private final Provider<VipRemote> vipRemoteProvider;

  private final Provider<BookOrderService> bookOrderServiceProvider;

  public TradeEventService_MembersInjector(
      Provider<ConfigServiceRemote> configServiceRemoteProvider,
      Provider<PushRemote> pushRemoteProvider,
      Provider<TableRemote> tableRemoteProvider,
      Provider<PrintRemote> printRemoteProvider,
      Provider<BookRemote> bookRemoteProvider,
      Provider<AccountRemote> accountRemoteProvider,
      Provider<OrderDao> orderDaoProvider,
      Provider<OrderGoodsDao> orderGoodsDaoProvider,
      Provider<OrderCalculateService> calculateServiceProvider,
      Provider<VipRemote> vipRemoteProvider,
      Provider<BookOrderService> bookOrderServiceProvider) {
    // Null checks here are Java assert statements, which run only when assertions are enabled with
    // -ea; without it a null provider is stored and fails with NullPointerException at the first
    // injectMembers call.
    assert configServiceRemoteProvider != null;
    this.configServiceRemoteProvider = configServiceRemoteProvider;
    assert pushRemoteProvider != null;
    this.pushRemoteProvider = pushRemoteProvider;
    assert tableRemoteProvider != null;
    this.tableRemoteProvider = tableRemoteProvider;
    assert printRemoteProvider != null;
    this.printRemoteProvider = printRemoteProvider;
    assert bookRemoteProvider != null;
    this.bookRemoteProvider = bookRemoteProvider;
    assert accountRemoteProvider != null;
    this.accountRemoteProvider = accountRemoteProvider;
    assert orderDaoProvider != null;
    this.orderDaoProvider = orderDaoProvider;
    assert orderGoodsDaoProvider != null;
    this.orderGoodsDaoProvider = orderGoodsDaoProvider;
    assert calculateServiceProvider != null;
    this.calculateServiceProvider = calculateServiceProvider;
    assert vipRemoteProvider != null;
    this.vipRemoteProvider = vipRemoteProvider;
    assert bookOrderServiceProvider != null;
    this.bookOrderServiceProvider = bookOrderServiceProvider;
  }

  public static MembersInjector<TradeEventService> create(
      Provider<ConfigServiceRemote> configServiceRemoteProvider,
      Provider<PushRemote> pushRemoteProvider,
      Provider<TableRemote> tableRemoteProvider,
      Provider<PrintRemote> printRemoteProvider,
      Provider<BookRemote> bookRemoteProvider,
      Provider<AccountRemote> accountRemoteProvider,
      Provider<OrderDao> orderDaoProvider,
      Provider<OrderGoodsDao> orderGoodsDaoProvider,
      Provider<OrderCalculateService> calculateServiceProvider,
      Provider<VipRemote> vipRemoteProvider,
      Provider<BookOrderService> bookOrderServiceProvider) {
    // Returns the injector as the MembersInjector interface; arguments go through to the
    // constructor in the same order, and since each has a distinct provider type a misordered call
    // does not compile.
    return new TradeEventService_MembersInjector(
        configServiceRemoteProvider,
        pushRemoteProvider,
        tableRemoteProvider,
        printRemoteProvider,
        bookRemoteProvider,
        accountRemoteProvider,
        orderDaoProvider,
        orderGoodsDaoProvider,
        calculateServiceProvider,
        vipRemoteProvider,
        bookOrderServiceProvider);
  }

  @Override
  public void injectMembers(TradeEventService instance) {
    // An explicit check gives a clear message; without it the first field write below would throw
    // a bare NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order; if one provider's get() throws, the fields before it
    // stay assigned and the rest keep their prior values, so the instance can be left half
    // injected.
    instance.configServiceRemote = configServiceRemoteProvider.get();
    instance.pushRemote = pushRemoteProvider.get();
    instance.tableRemote = tableRemoteProvider.get();
    instance.printRemote = printRemoteProvider.get();
    instance.bookRemote = bookRemoteProvider.get();
    instance.accountRemote = accountRemoteProvider.get();
    instance.orderDao = orderDaoProvider.get();
    instance.orderGoodsDao = orderGoodsDaoProvider.get();
    instance.calculateService = calculateServiceProvider.get();
    instance.vipRemote = vipRemoteProvider.get();
    instance.bookOrderService = bookOrderServiceProvider.get();
  }

  /**
   * Single-field variant used without an injector object: it calls get() on the passed provider
   * and assigns the result, with no null check on instance or provider.
   */
  public static void injectConfigServiceRemote(
      TradeEventService instance, Provider<ConfigServiceRemote> configServiceRemoteProvider) {
    instance.configServiceRemote = configServiceRemoteProvider.get();
  }

  public static void injectPushRemote(
      TradeEventService instance, Provider<PushRemote> pushRemoteProvider) {
    instance.pushRemote = pushRemoteProvider.get();
  }

  public static void injectTableRemote(
      TradeEventService instance, Provider<TableRemote> tableRemoteProvider) {
    instance.tableRemote = tableRemoteProvider.get();
  }

  public static void injectPrintRemote(
      TradeEventService instance, Provider<PrintRemote> printRemoteProvider) {
    instance.printRemote = printRemoteProvider.get();
  }

  public static void injectBookRemote(
      TradeEventService instance, Provider<BookRemote> bookRemoteProvider) {
    instance.bookRemote = bookRemoteProvider.get();
  }

  public static void injectAccountRemote(
      TradeEventService instance, Provider<AccountRemote> accountRemoteProvider) {
    instance.accountRemote = accountRemoteProvider.get();
  }

  /**
   * Same pattern as the other static helpers; calling several of them one after another matches
   * injectMembers only if every one of the eleven fields is covered.
   */
  public static void injectOrderDao(TradeEventService instance, Provider<OrderDao> orderDaoProvider) {
    instance.orderDao = orderDaoProvider.get();
  }

  public static void injectOrderGoodsDao(
      TradeEventService instance, Provider<OrderGoodsDao> orderGoodsDaoProvider) {
    instance.orderGoodsDao = orderGoodsDaoProvider.get();
  }

  public static void injectCalculateService(
      TradeEventService instance, Provider<OrderCalculateService> calculateServiceProvider) {
    instance.calculateService = calculateServiceProvider.get();
  }

  public static void injectVipRemote(
      TradeEventService instance, Provider<VipRemote> vipRemoteProvider) {
    instance.vipRemote = vipRemoteProvider.get();
  }

  public static void injectBookOrderService(
      TradeEventService instance, Provider<BookOrderService> bookOrderServiceProvider) {
    // Each call replaces whatever value the field held, so repeated calls simply overwrite it with
    // the provider's latest value.
    instance.bookOrderService = bookOrderServiceProvider.get();
  }
}
