/*
 * Injects twenty dependencies into a DcOrderServiceImpl: DAOs, remote clients, managers and other
 * order services. The constructor, reached directly or through the static create, keeps one
 * provider per dependency. injectMembers asks each provider for a value and stores it in the
 * matching field of an existing instance, in the same order the fields are declared. The static
 * inject methods set one field from a caller-supplied provider without building an injector.
 * DcOrderServiceImpl_Factory takes a MembersInjector of this type and runs it right after calling
 * the no-arg constructor.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBatchDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderThirdDao;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService;
import com.sankuai.sjst.rms.ls.order.manager.BookOrderManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderManager;
import com.sankuai.sjst.rms.ls.order.manager.SnackOrderManager;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.OdcRemote;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote;
import com.sankuai.sjst.rms.ls.order.remote.TradeRemote;
import com.sankuai.sjst.rms.ls.table.service.TableService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DcOrderServiceImpl_MembersInjector implements MembersInjector<DcOrderServiceImpl> {
  /**
   * Each field holds a provider rather than a value, so every injectMembers call fetches again
   * from the providers. Whether that returns a shared object or a new one is up to each provider.
   */
  private final Provider<OrderThirdDao> thirdDaoProvider;

  private final Provider<OrderService> orderServiceProvider;

  /**
   * These two table dependencies have similar names. tableServiceIfaceProvider supplies the
   * TableService.Iface from the table package, while tableServiceProvider below supplies
   * OrderTableService. They fill different fields, tableServiceIface and tableService.
   */
  private final Provider<TableService.Iface> tableServiceIfaceProvider;

  private final Provider<OrderTableService> tableServiceProvider;

  private final Provider<OrderBaseDao> baseDaoProvider;

  private final Provider<SnackOrderManager> snackOrderManagerProvider;

  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<SellingOffRemote> sellingOffRemoteProvider;

  private final Provider<OrderBatchDao> batchDaoProvider;

  /**
   * tradeEventServiceProvider (TradeEventService) and orderEventServiceProvider further down
   * (OrderEventService) are separate types and fill separate fields.
   */
  private final Provider<TradeEventService> tradeEventServiceProvider;

  private final Provider<PushRemote> pushRemoteProvider;

  private final Provider<OrderCalculateService> calculateServiceProvider;

  private final Provider<OrderManager> orderManagerProvider;

  private final Provider<OrderEventService> orderEventServiceProvider;

  private final Provider<ConfigServiceRemote> configServiceRemoteProvider;

  private final Provider<TradeRemote> tradeRemoteProvider;

  /**
   * bookOrderManagerProvider and bookOrderServiceProvider likewise supply two different types,
   * BookOrderManager and BookOrderService.
   */
  private final Provider<BookOrderManager> bookOrderManagerProvider;

  private final Provider<BookOrderService> bookOrderServiceProvider;

  private final Provider<OdcRemote> odcRemoteProvider;

  private final Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider;

  /**
   * Parameter order matches the field order and the order in create. Since all twenty Provider
   * type arguments differ, a misordered call is a compile error, not a silent miswiring.
   */
  public DcOrderServiceImpl_MembersInjector(
      Provider<OrderThirdDao> thirdDaoProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<TableService.Iface> tableServiceIfaceProvider,
      Provider<OrderTableService> tableServiceProvider,
      Provider<OrderBaseDao> baseDaoProvider,
      Provider<SnackOrderManager> snackOrderManagerProvider,
      Provider<OrderDao> orderDaoProvider,
      Provider<SellingOffRemote> sellingOffRemoteProvider,
      Provider<OrderBatchDao> batchDaoProvider,
      Provider<TradeEventService> tradeEventServiceProvider,
      Provider<PushRemote> pushRemoteProvider,
      Provider<OrderCalculateService> calculateServiceProvider,
      Provider<OrderManager> orderManagerProvider,
      Provider<OrderEventService> orderEventServiceProvider,
      Provider<ConfigServiceRemote> configServiceRemoteProvider,
      Provider<TradeRemote> tradeRemoteProvider,
      Provider<BookOrderManager> bookOrderManagerProvider,
      Provider<BookOrderService> bookOrderServiceProvider,
      Provider<OdcRemote> odcRemoteProvider,
      Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider) {
    // Each assert runs only when assertions are enabled in the JVM. Otherwise a null provider is
    // accepted here, and the fault shows up later as a NullPointerException in injectMembers or in
    // the matching static inject method.
    assert thirdDaoProvider != null;
    this.thirdDaoProvider = thirdDaoProvider;
    assert orderServiceProvider != null;
    this.orderServiceProvider = orderServiceProvider;
    assert tableServiceIfaceProvider != null;
    this.tableServiceIfaceProvider = tableServiceIfaceProvider;
    assert tableServiceProvider != null;
    this.tableServiceProvider = tableServiceProvider;
    assert baseDaoProvider != null;
    this.baseDaoProvider = baseDaoProvider;
    assert snackOrderManagerProvider != null;
    this.snackOrderManagerProvider = snackOrderManagerProvider;
    assert orderDaoProvider != null;
    this.orderDaoProvider = orderDaoProvider;
    assert sellingOffRemoteProvider != null;
    this.sellingOffRemoteProvider = sellingOffRemoteProvider;
    assert batchDaoProvider != null;
    this.batchDaoProvider = batchDaoProvider;
    assert tradeEventServiceProvider != null;
    this.tradeEventServiceProvider = tradeEventServiceProvider;
    assert pushRemoteProvider != null;
    this.pushRemoteProvider = pushRemoteProvider;
    assert calculateServiceProvider != null;
    this.calculateServiceProvider = calculateServiceProvider;
    assert orderManagerProvider != null;
    this.orderManagerProvider = orderManagerProvider;
    assert orderEventServiceProvider != null;
    this.orderEventServiceProvider = orderEventServiceProvider;
    assert configServiceRemoteProvider != null;
    this.configServiceRemoteProvider = configServiceRemoteProvider;
    assert tradeRemoteProvider != null;
    this.tradeRemoteProvider = tradeRemoteProvider;
    assert bookOrderManagerProvider != null;
    this.bookOrderManagerProvider = bookOrderManagerProvider;
    assert bookOrderServiceProvider != null;
    this.bookOrderServiceProvider = bookOrderServiceProvider;
    assert odcRemoteProvider != null;
    this.odcRemoteProvider = odcRemoteProvider;
    assert orderKdsAdapterServiceProvider != null;
    this.orderKdsAdapterServiceProvider = orderKdsAdapterServiceProvider;
  }

  /**
   * This static entry point simply forwards to the constructor. Adding a dependency means updating
   * the fields, the constructor, this method, injectMembers and a new static inject method
   * together.
   */
  public static MembersInjector<DcOrderServiceImpl> create(
      Provider<OrderThirdDao> thirdDaoProvider,
      Provider<OrderService> orderServiceProvider,
      Provider<TableService.Iface> tableServiceIfaceProvider,
      Provider<OrderTableService> tableServiceProvider,
      Provider<OrderBaseDao> baseDaoProvider,
      Provider<SnackOrderManager> snackOrderManagerProvider,
      Provider<OrderDao> orderDaoProvider,
      Provider<SellingOffRemote> sellingOffRemoteProvider,
      Provider<OrderBatchDao> batchDaoProvider,
      Provider<TradeEventService> tradeEventServiceProvider,
      Provider<PushRemote> pushRemoteProvider,
      Provider<OrderCalculateService> calculateServiceProvider,
      Provider<OrderManager> orderManagerProvider,
      Provider<OrderEventService> orderEventServiceProvider,
      Provider<ConfigServiceRemote> configServiceRemoteProvider,
      Provider<TradeRemote> tradeRemoteProvider,
      Provider<BookOrderManager> bookOrderManagerProvider,
      Provider<BookOrderService> bookOrderServiceProvider,
      Provider<OdcRemote> odcRemoteProvider,
      Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider) {
    // Arguments are passed through unchanged, in declaration order.
    return new DcOrderServiceImpl_MembersInjector(
        thirdDaoProvider,
        orderServiceProvider,
        tableServiceIfaceProvider,
        tableServiceProvider,
        baseDaoProvider,
        snackOrderManagerProvider,
        orderDaoProvider,
        sellingOffRemoteProvider,
        batchDaoProvider,
        tradeEventServiceProvider,
        pushRemoteProvider,
        calculateServiceProvider,
        orderManagerProvider,
        orderEventServiceProvider,
        configServiceRemoteProvider,
        tradeRemoteProvider,
        bookOrderManagerProvider,
        bookOrderServiceProvider,
        odcRemoteProvider,
        orderKdsAdapterServiceProvider);
  }

  @Override
  public void injectMembers(DcOrderServiceImpl instance) {
    // The null check fires before any provider is used, so rejecting a null target costs no
    // dependency lookups.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled strictly top to bottom without rollback. For example, if
    // configServiceRemoteProvider.get() throws, the first fourteen fields are already assigned,
    // and tradeRemote through orderKdsAdapterService keep their previous values.
    instance.thirdDao = thirdDaoProvider.get();
    instance.orderService = orderServiceProvider.get();
    instance.tableServiceIface = tableServiceIfaceProvider.get();
    instance.tableService = tableServiceProvider.get();
    instance.baseDao = baseDaoProvider.get();
    instance.snackOrderManager = snackOrderManagerProvider.get();
    instance.orderDao = orderDaoProvider.get();
    instance.sellingOffRemote = sellingOffRemoteProvider.get();
    instance.batchDao = batchDaoProvider.get();
    instance.tradeEventService = tradeEventServiceProvider.get();
    instance.pushRemote = pushRemoteProvider.get();
    instance.calculateService = calculateServiceProvider.get();
    instance.orderManager = orderManagerProvider.get();
    instance.orderEventService = orderEventServiceProvider.get();
    instance.configServiceRemote = configServiceRemoteProvider.get();
    instance.tradeRemote = tradeRemoteProvider.get();
    instance.bookOrderManager = bookOrderManagerProvider.get();
    instance.bookOrderService = bookOrderServiceProvider.get();
    instance.odcRemote = odcRemoteProvider.get();
    // After this last write every field this injector knows about is set; any other fields of
    // DcOrderServiceImpl are left as they were.
    instance.orderKdsAdapterService = orderKdsAdapterServiceProvider.get();
  }

  /**
   * This single-field setter is used without an injector instance and does no null check on
   * instance. With a null target the provider's get() still runs, and only then does the field
   * write throw NullPointerException.
   */
  public static void injectThirdDao(DcOrderServiceImpl instance,
      Provider<OrderThirdDao> thirdDaoProvider) {
    instance.thirdDao = thirdDaoProvider.get();
  }

  public static void injectOrderService(DcOrderServiceImpl instance,
      Provider<OrderService> orderServiceProvider) {
    instance.orderService = orderServiceProvider.get();
  }

  /**
   * Sets tableServiceIface, the TableService.Iface dependency. Do not confuse it with
   * injectTableService below, which sets the OrderTableService field tableService.
   */
  public static void injectTableServiceIface(DcOrderServiceImpl instance,
      Provider<TableService.Iface> tableServiceIfaceProvider) {
    instance.tableServiceIface = tableServiceIfaceProvider.get();
  }

  /**
   * Sets the field tableService, typed OrderTableService, not the TableService.Iface handled by
   * injectTableServiceIface.
   */
  public static void injectTableService(DcOrderServiceImpl instance,
      Provider<OrderTableService> tableServiceProvider) {
    instance.tableService = tableServiceProvider.get();
  }

  public static void injectBaseDao(DcOrderServiceImpl instance,
      Provider<OrderBaseDao> baseDaoProvider) {
    instance.baseDao = baseDaoProvider.get();
  }

  public static void injectSnackOrderManager(DcOrderServiceImpl instance,
      Provider<SnackOrderManager> snackOrderManagerProvider) {
    instance.snackOrderManager = snackOrderManagerProvider.get();
  }

  /**
   * Each static setter touches exactly one field and reads one value from its provider, so several
   * can be combined in any order without affecting each other.
   */
  public static void injectOrderDao(DcOrderServiceImpl instance, Provider<OrderDao> orderDaoProvider) {
    instance.orderDao = orderDaoProvider.get();
  }

  public static void injectSellingOffRemote(DcOrderServiceImpl instance,
      Provider<SellingOffRemote> sellingOffRemoteProvider) {
    instance.sellingOffRemote = sellingOffRemoteProvider.get();
  }

  public static void injectBatchDao(DcOrderServiceImpl instance,
      Provider<OrderBatchDao> batchDaoProvider) {
    instance.batchDao = batchDaoProvider.get();
  }

  /**
   * Sets only tradeEventService; the OrderEventService field is set separately by
   * injectOrderEventService.
   */
  public static void injectTradeEventService(DcOrderServiceImpl instance,
      Provider<TradeEventService> tradeEventServiceProvider) {
    instance.tradeEventService = tradeEventServiceProvider.get();
  }

  public static void injectPushRemote(DcOrderServiceImpl instance,
      Provider<PushRemote> pushRemoteProvider) {
    instance.pushRemote = pushRemoteProvider.get();
  }

  public static void injectCalculateService(DcOrderServiceImpl instance,
      Provider<OrderCalculateService> calculateServiceProvider) {
    instance.calculateService = calculateServiceProvider.get();
  }

  public static void injectOrderManager(DcOrderServiceImpl instance,
      Provider<OrderManager> orderManagerProvider) {
    instance.orderManager = orderManagerProvider.get();
  }

  /**
   * Sets orderEventService from an OrderEventService provider, independent of the
   * TradeEventService set by injectTradeEventService.
   */
  public static void injectOrderEventService(DcOrderServiceImpl instance,
      Provider<OrderEventService> orderEventServiceProvider) {
    instance.orderEventService = orderEventServiceProvider.get();
  }

  public static void injectConfigServiceRemote(DcOrderServiceImpl instance,
      Provider<ConfigServiceRemote> configServiceRemoteProvider) {
    instance.configServiceRemote = configServiceRemoteProvider.get();
  }

  public static void injectTradeRemote(DcOrderServiceImpl instance,
      Provider<TradeRemote> tradeRemoteProvider) {
    instance.tradeRemote = tradeRemoteProvider.get();
  }

  /**
   * Sets bookOrderManager; the related BookOrderService field is set by injectBookOrderService.
   */
  public static void injectBookOrderManager(DcOrderServiceImpl instance,
      Provider<BookOrderManager> bookOrderManagerProvider) {
    instance.bookOrderManager = bookOrderManagerProvider.get();
  }

  public static void injectBookOrderService(DcOrderServiceImpl instance,
      Provider<BookOrderService> bookOrderServiceProvider) {
    instance.bookOrderService = bookOrderServiceProvider.get();
  }

  public static void injectOdcRemote(DcOrderServiceImpl instance,
      Provider<OdcRemote> odcRemoteProvider) {
    instance.odcRemote = odcRemoteProvider.get();
  }

  /**
   * This last per-field setter mirrors the final assignment in injectMembers and behaves like the
   * others on a null instance.
   */
  public static void injectOrderKdsAdapterService(DcOrderServiceImpl instance,
      Provider<OrderKdsAdapterService> orderKdsAdapterServiceProvider) {
    instance.orderKdsAdapterService = orderKdsAdapterServiceProvider.get();
  }
}
