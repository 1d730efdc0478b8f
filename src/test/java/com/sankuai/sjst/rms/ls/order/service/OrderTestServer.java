/*
 * 测试用的本地服务（各服务端 HTTP 测试共用）：订单、桌台、配置、帐号、商品、推送各库按各自 Module 建在临时目录的 SQLite 上，
 * 订单的服务、管理层与控制器经依赖注入生成的工厂接起，开台与正餐下单两个 servlet 先挂上，测试再挂自己的 servlet 后 start()，
 * 由 127.0.0.1 上的 Jetty 对外。桌台库里有大厅（区域 1）的 A1（101 号桌，4 座），addTable 再添大厅的桌；帐号库里有 7 号员工张三；配置库为空
 * （测试可在请求前往 cashierConfigDao 里存配置）。交易事件的收支由只带订单日志的 BookRemote 接（账本不在本例）。
 * 测试要的支付、会员服务与出票（打印库、出票服务、一台前台打印机）由 payService、vipService、printRemote 接起；
 * orderAtA1 在 A1 开台下单，serveCashCheckout 与 settleInCash 用现金付清并结账。
 */
package com.sankuai.sjst.rms.ls.order.service;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.db.dao.CommonDaoImpl;
import com.sankuai.sjst.local.server.db.dao.impl.SyncDaoObserver;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDBCreateHelper;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDataSourceStore;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultUpgradeDatabaseHelper;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.module.AccountModule;
import com.sankuai.sjst.module.CommonModule;
import com.sankuai.sjst.module.ConfigModule;
import com.sankuai.sjst.module.GoodsModule;
import com.sankuai.sjst.module.KdsModule;
import com.sankuai.sjst.module.PrintModule;
import com.sankuai.sjst.module.PushModule;
import com.sankuai.sjst.module.TableModule;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.common.db.interceptor.CommonInterceptor;
import com.sankuai.sjst.rms.ls.common.event.EventServiceImpl;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.filter.RequestContextFilter;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.config.db.dao.CashierConfigDao;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.config.service.IBillingDataServiceImpl;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl_Factory;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanLogDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTimeIntervalDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTotalDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSaleStatusDao;
import com.sankuai.sjst.rms.ls.goods.domain.GoodsSaleStatusDO;
import com.sankuai.sjst.rms.ls.goods.content.SaleStatusEnum;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanCheckServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanCheckServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsSalePlanCheckService;
import com.sankuai.sjst.rms.ls.kds.db.dao.KdsSettingDao;
import com.sankuai.sjst.rms.ls.kds.interfaces.IKdsService;
import com.sankuai.sjst.rms.ls.kds.interfaces.KdsServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.kds.interfaces.KdsServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.kds.service.KdsBaseService;
import com.sankuai.sjst.rms.ls.kds.service.KdsBaseService_Factory;
import com.sankuai.sjst.rms.ls.kds.service.KdsBaseService_MembersInjector;
import com.sankuai.sjst.rms.ls.login.db.dao.IDCardInfoDao;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountDO;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountDao;
import com.sankuai.sjst.rms.ls.login.service.IDeviceService;
import com.sankuai.sjst.rms.ls.login.service.account.AccountServiceFacade;
import com.sankuai.sjst.rms.ls.login.service.account.AccountServiceFacade_Factory;
import com.sankuai.sjst.rms.ls.login.service.account.AccountServiceFacade_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.account.PasswordService;
import com.sankuai.sjst.rms.ls.login.service.account.PasswordService_Factory;
import com.sankuai.sjst.rms.ls.login.service.account.PasswordService_MembersInjector;
import com.sankuai.sjst.rms.ls.login.thrift.AccountServiceThrift_Factory;
import com.sankuai.sjst.rms.ls.login.thrift.AccountServiceThrift_MembersInjector;
import com.sankuai.sjst.rms.ls.login.thrift.service.IAccountServiceThrift;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesOpenServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesOpenServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerOrderingServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerOrderingServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPaySaveOfflineServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPaySaveOfflineServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerCheckoutServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerCheckoutServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.DinnerOrderController;
import com.sankuai.sjst.rms.ls.order.api.DinnerOrderController_Factory;
import com.sankuai.sjst.rms.ls.order.api.DinnerOrderController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderPayController;
import com.sankuai.sjst.rms.ls.order.api.OrderPayController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderPayController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderTableController;
import com.sankuai.sjst.rms.ls.order.api.OrderTableController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderTableController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBatchDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao_Factory;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao_MembersInjector;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDiscountDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLastNumbersDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLogDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderServiceFeeDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderStaffDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderThirdDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderBatchDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDiscountDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderLastNumbersDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderLogDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderServiceFeeDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderStaffDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderThirdDO;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService_Factory;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService;
import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService_Factory;
import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.manager.OrderManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderPermissionManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderPermissionManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderTableManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderTableManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderTableManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.BillRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.BillRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.BookRemote;
import com.sankuai.sjst.rms.ls.order.remote.BookRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.BookRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.PrintRemote;
import com.sankuai.sjst.rms.ls.order.remote.PrintRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.QrCodeRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.QrCodeRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.to.OpenTableTradeReq;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterBindTO;
import com.sankuai.sjst.rms.ls.print.common.PrinterBindEnum;
import com.sankuai.sjst.rms.ls.print.common.msg.MessageSender;
import com.sankuai.sjst.rms.ls.print.db.dao.ConfigDao;
import com.sankuai.sjst.rms.ls.print.db.dao.JobDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterBindDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterConfigDao;
import com.sankuai.sjst.rms.ls.print.db.dao.PrinterDao;
import com.sankuai.sjst.rms.ls.print.domain.PrinterDO;
import com.sankuai.sjst.rms.ls.print.interfaced.PrintInterface;
import com.sankuai.sjst.rms.ls.print.interfaced.impl.PrintInterfaceImpl_Factory;
import com.sankuai.sjst.rms.ls.print.interfaced.impl.PrintInterfaceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.print.service.PrintService;
import com.sankuai.sjst.rms.ls.print.service.PrinterExtraService;
import com.sankuai.sjst.rms.ls.print.service.impl.PrintServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.print.service.impl.PrintServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.print.service.impl.PrinterExtraServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.print.service.impl.PrinterExtraServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.VipRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.VipRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.push.LsWebSocketServer_Factory;
import com.sankuai.sjst.rms.ls.push.LsWebSocketServer_MembersInjector;
import com.sankuai.sjst.rms.ls.push.LsXmSocketServer_Factory;
import com.sankuai.sjst.rms.ls.push.LsXmSocketServer_MembersInjector;
import com.sankuai.sjst.rms.ls.push.PushServer;
import com.sankuai.sjst.rms.ls.push.PushServer_Factory;
import com.sankuai.sjst.rms.ls.push.PushServer_MembersInjector;
import com.sankuai.sjst.rms.ls.push.db.MessageDao;
import com.sankuai.sjst.rms.ls.push.service.PushSender;
import com.sankuai.sjst.rms.ls.push.service.PushSender_Factory;
import com.sankuai.sjst.rms.ls.push.service.PushSender_MembersInjector;
import com.sankuai.sjst.rms.ls.table.cache.TableConfigCacheService;
import com.sankuai.sjst.rms.ls.table.cache.TableConfigCacheService_Factory;
import com.sankuai.sjst.rms.ls.table.cache.TableConfigCacheService_MembersInjector;
import com.sankuai.sjst.rms.ls.table.db.dao.AreaDao;
import com.sankuai.sjst.rms.ls.table.db.dao.TableActivityDao;
import com.sankuai.sjst.rms.ls.table.db.dao.TableDao;
import com.sankuai.sjst.rms.ls.table.db.dao.WaiterTablesDao;
import com.sankuai.sjst.rms.ls.table.domain.AreaDO;
import com.sankuai.sjst.rms.ls.table.domain.TableDO;
import com.sankuai.sjst.rms.ls.table.common.OpenTableType;
import com.sankuai.sjst.rms.ls.table.service.ActivityEventService;
import com.sankuai.sjst.rms.ls.table.service.TableService;
import com.sankuai.sjst.rms.ls.table.service.TableServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.table.service.TableServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.web.filter.ExceptionHandlerFilter;
import com.sankuai.sjst.rms.print.enums.ReceiptEnum;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

import javax.servlet.DispatcherType;
import javax.servlet.http.HttpServlet;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * Each instance owns its own set of SQLite stores, services and one Jetty server. Callers
 * construct it, add servlets with `serve()` (or `serveCashCheckout()`), call `start()`, then
 * `registerLsApi()`, and finally `stop()`. Package-private fields let tests in this package reach
 * services and managers directly; `OrderTableLockTest` uses `orderTableManager`.
 */
public final class OrderTestServer {

    /**
     * Every connection source passed through `store()` lands here, and `stop()` closes each one.
     */
    private final List<ConnectionSource> stores = new ArrayList<>();

    /**
     * One event service shared by config, goods, order events and push, so events raised in one
     * module reach listeners in the others.
     */
    final IEventService eventService;

    final PushSender pushSender;

    /**
     * Table service over the seeded A1; `orderAtA1` opens tables through it via
     * `orderTableService`.
     */
    final TableService.Iface tableService;

    final TableRemote tableRemote;

    /**
     * Empty at start; a test can save cashier configs here before sending requests.
     */
    final CashierConfigDao cashierConfigDao;

    final ConfigServiceFacade.Iface configFacade;

    final ConfigServiceRemote configServiceRemote;

    final IAccountServiceThrift.Iface accountServiceThrift;

    final AccountRemote accountRemote;

    /**
     * The base DAO is also injected on its own into the order and table managers, not only inside
     * `orderDao`.
     */
    final OrderBaseDao orderBaseDao;

    final OrderGoodsDao orderGoodsDao;

    final OrderPayDao orderPayDao;

    final OrderDiscountDao orderDiscountDao;

    final OrderStaffDao orderStaffDao;

    final OrderBatchDao orderBatchDao;

    final OrderServiceFeeDao orderServiceFeeDao;

    final OrderLogDao orderLogDao;

    /**
     * Aggregate DAO that reads and writes a whole order across the per-table order DAOs.
     */
    final OrderDao orderDao;

    final OrderNoService orderNoService;

    final OrderCalculateService orderCalculateService;

    final OrderStaffCommissionService commissionService;

    final OrderEventService orderEventService;

    final OrderService orderService;

    final OrderTableService orderTableService;

    final PushRemote pushRemote;

    /**
     * Built with a null print remote and null book-order service, so it prints nothing; tests that
     * print build their own with `tradeEvents`.
     */
    final TradeEventService tradeEventService;

    final OrderManager orderManager;

    final OrderTableManager orderTableManager;

    final OrderTableController orderTableController;

    final DinnerOrderController dinnerOrderController;

    final KdsBaseService kdsBaseService;

    /**
     * Jetty server; the servlet handler is attached to it only in `start()`.
     */
    private final Server server;

    /**
     * Kept so `start(int)` can change the port and `getPort()` can read the bound one.
     */
    private final ServerConnector connector;

    /**
     * Collects filters and servlets; `serve()` adds to it until `start()` attaches it to the
     * server.
     */
    private final ServletContextHandler handler;

    /**
     * Kept, with `tableCache`, so `addTable` can save a new table and refresh the cache.
     */
    private final TableDao tableDao;

    private final TableConfigCacheService tableCache;

    /**
     * Builds the stores in order: table, config, account, goods, order, push, KDS. Each service is
     * constructed only after the objects its suppliers hand out. Jetty is set up last with the
     * open-table and ordering servlets.
     */
    public OrderTestServer(File dataDir) throws Exception {
        // Points `HostContext` at the given directory before any module data store is provided.
        HostContext.setFilePath(dataDir.getAbsolutePath());
        // Poi 9 goes into `MasterPosContext`; `stop()` resets it.
        MasterPosContext.User user = new MasterPosContext.User();
        user.setPoiId(9);
        MasterPosContext.setUser(user);

        // 桌台库：大厅一张 A1
        ConnectionSource tableCs = store(TableModule.provideConnection(TableModule.provideDataStore()));
        // `dao()` gives every DAO the store's connection, a sync observer and the common
        // interceptor.
        tableDao = dao(new TableDao(), tableCs);
        final AreaDao areaDao = dao(new AreaDao(), tableCs);
        final TableActivityDao activityDao = dao(new TableActivityDao(), tableCs);
        final WaiterTablesDao waiterTablesDao = dao(new WaiterTablesDao(), tableCs);
        AreaDO area = new AreaDO();
        area.setAreaId(1);
        area.setName("大厅");
        // Area 1 is saved before the table that refers to it by area id.
        areaDao.save(area);
        TableDO table = new TableDO();
        table.setTableId(101L);
        table.setAreaId(1);
        table.setName("A1");
        table.setSeats(4);
        // A1 is table 101 with 4 seats; `orderAtA1` opens table 101.
        tableDao.save(table);
        // Cache built over the same table and area DAOs, so it reads what was saved above.
        final TableConfigCacheService cache = TableConfigCacheService_Factory.create(
                TableConfigCacheService_MembersInjector.create(() -> tableDao, () -> areaDao)).get();
        tableCache = cache;
        final ActivityEventService activityEventService = new ActivityEventService();
        // The table service, wired with the activity, table, area and waiter-table DAOs, the cache
        // and a fresh activity event service.
        tableService = TableModule.provideTableServiceImpl(TableServiceImpl_Factory.create(
                TableServiceImpl_MembersInjector.create(() -> activityDao, () -> tableDao, () -> areaDao,
                        () -> waiterTablesDao, () -> cache, () -> activityEventService)).get());
        // Adapts the table service for the order code, which uses this remote rather than the
        // service itself.
        tableRemote = TableRemote_Factory.create(TableRemote_MembersInjector.create(() -> tableService)).get();

        // 配置库（空：无服务费、无营业设置）
        eventService = CommonModule.provideEventServiceImpl(new EventServiceImpl());
        ConnectionSource configCs = store(ConfigModule.provideConnection(ConfigModule.provideDataStore()));
        cashierConfigDao = dao(new CashierConfigDao(), configCs);
        // The config facade reads the empty cashier config DAO; its second and third suppliers
        // give null.
        configFacade = ConfigModule.provideConfigServiceFacadeImpl(
                ConfigServiceFacadeImpl_Factory.create(ConfigServiceFacadeImpl_MembersInjector.create(
                        () -> cashierConfigDao, () -> null, () -> null, () -> eventService)).get());
        configServiceRemote = ConfigServiceRemote_Factory.create(
                ConfigServiceRemote_MembersInjector.create(() -> configFacade)).get();

        // 帐号库：收银员 7 号
        ConnectionSource accountCs = store(AccountModule.provideConnection(AccountModule.provideDataStore()));
        // Account 7 in poi 9 matches staff 7 in `orderAtA1`'s `BaseParam` and the `a` header in
        // `request()`.
        final OfflineAccountDao offlineAccountDao = dao(new OfflineAccountDao(), accountCs);
        OfflineAccountDO account = new OfflineAccountDO();
        account.setMerchantNo("m9");
        account.setLogin("zhang");
        account.setAccountId(7);
        account.setAccountName("张三");
        account.setPoiId(9);
        offlineAccountDao.save(account);
        // The password service gets the offline account DAO and an ID-card DAO on the same account
        // store; its first supplier gives null.
        final PasswordService passwordService = PasswordService_Factory.create(PasswordService_MembersInjector.create(
                () -> null, () -> offlineAccountDao, () -> dao(new IDCardInfoDao(), accountCs))).get();
        final AccountServiceFacade accountServiceFacade = AccountServiceFacade_Factory.create(
                AccountServiceFacade_MembersInjector.create(() -> null, () -> passwordService)).get();
        // The account thrift service reads through the config facade and the account facade;
        // `accountRemote` wraps it for the order code.
        accountServiceThrift = AccountModule.provideAccountServiceThrift(
                AccountServiceThrift_Factory.create(AccountServiceThrift_MembersInjector.create(() -> configFacade,
                        () -> accountServiceFacade)).get());
        accountRemote = AccountRemote_Factory.create(AccountRemote_MembersInjector.create(() -> accountServiceThrift)).get();

        // 商品库：无估清、无售卖计划
        ConnectionSource goodsCs = store(GoodsModule.provideConnection(GoodsModule.provideDataStore()));
        // Each DAO supplier here creates a new DAO on every call, all on the same goods store; the
        // sixth supplier gives null.
        final IGoodsSalePlanCheckService salePlanCheckService = GoodsModule.provideGoodsSalePlanCheckServiceImpl(
                GoodsSalePlanCheckServiceImpl_Factory.create(GoodsSalePlanCheckServiceImpl_MembersInjector.create(
                        () -> dao(new GoodsSalePlanDao(), goodsCs), () -> dao(new GoodsSalePlanTotalDao(), goodsCs),
                        () -> dao(new GoodsSalePlanTimeIntervalDao(), goodsCs), () -> dao(new GoodsSaleStatusDao(), goodsCs),
                        () -> dao(new GoodsSalePlanLogDao(), goodsCs), () -> null, () -> eventService,
                        () -> configFacade)).get());

        // 订单库：OrderModule 所列各表
        ConnectionSource orderCs = store(orderStore());
        // All order DAOs share the one order store built by `orderStore()`.
        orderBaseDao = dao(new OrderBaseDao(), orderCs);
        orderGoodsDao = dao(new OrderGoodsDao(), orderCs);
        orderPayDao = dao(new OrderPayDao(), orderCs);
        orderDiscountDao = dao(new OrderDiscountDao(), orderCs);
        orderStaffDao = dao(new OrderStaffDao(), orderCs);
        orderBatchDao = dao(new OrderBatchDao(), orderCs);
        orderServiceFeeDao = dao(new OrderServiceFeeDao(), orderCs);
        final OrderThirdDao orderThirdDao = dao(new OrderThirdDao(), orderCs);
        orderLogDao = dao(new OrderLogDao(), orderCs);
        // The aggregate order DAO also takes the config remote besides the nine table DAOs.
        orderDao = OrderDao_Factory.create(OrderDao_MembersInjector.create(() -> orderBaseDao, () -> orderPayDao,
                () -> orderGoodsDao, () -> orderDiscountDao, () -> orderBatchDao, () -> orderLogDao, () -> orderStaffDao,
                () -> orderServiceFeeDao, () -> orderThirdDao, () -> configServiceRemote)).get();

        // Built with `new` and package-private field assignment rather than generated factories;
        // each field must be set before first use.
        orderNoService = new OrderNoService();
        // The last-numbers DAO is wired only into the order-number service.
        orderNoService.orderLastNumbersDao = dao(new OrderLastNumbersDao(), orderCs);
        orderNoService.configServiceRemote = configServiceRemote;
        orderCalculateService = new OrderCalculateService();
        orderCalculateService.configServiceRemote = configServiceRemote;
        commissionService = new OrderStaffCommissionService();
        commissionService.accountRemote = accountRemote;
        commissionService.configServiceRemote = configServiceRemote;
        // Order events go through the shared event service; the second supplier gives null.
        orderEventService = OrderEventService_Factory.create(
                OrderEventService_MembersInjector.create(() -> eventService, () -> null)).get();

        // Opening tables needs order numbers, the table service and remote, accounts, commission,
        // config, amount calculation and the order DAOs, so all are set here.
        orderTableService = new OrderTableService();
        orderTableService.orderNoService = orderNoService;
        orderTableService.tableService = tableService;
        orderTableService.tableRemote = tableRemote;
        orderTableService.accountRemote = accountRemote;
        orderTableService.orderStaffCommissionService = commissionService;
        orderTableService.configServiceRemote = configServiceRemote;
        orderTableService.orderCalculateService = orderCalculateService;
        orderTableService.orderLogDao = orderLogDao;
        orderTableService.orderGoodsDao = orderGoodsDao;
        orderTableService.orderDiscountDao = orderDiscountDao;
        orderTableService.orderServiceFeeDao = orderServiceFeeDao;
        orderTableService.orderStaffDao = orderStaffDao;
        orderTableService.orderBaseDao = orderBaseDao;
        orderTableService.orderDao = orderDao;

        // Central order service used by the managers, controllers, `payService` and `vipService`;
        // its KDS adapter and permission manager are set further down.
        orderService = new OrderService();
        orderService.orderDao = orderDao;
        orderService.orderBaseDao = orderBaseDao;
        orderService.orderPayDao = orderPayDao;
        orderService.orderStaffDao = orderStaffDao;
        orderService.orderDiscountDao = orderDiscountDao;
        orderService.orderBatchDao = orderBatchDao;
        orderService.orderGoodsDao = orderGoodsDao;
        orderService.orderLogDao = orderLogDao;
        orderService.orderServiceFeeDao = orderServiceFeeDao;
        orderService.accountRemote = accountRemote;
        orderService.tableRemote = tableRemote;
        orderService.orderCalculateService = orderCalculateService;
        orderService.configServiceRemote = configServiceRemote;
        orderService.orderNoService = orderNoService;
        orderService.orderStaffCommissionService = commissionService;
        orderService.orderEventService = orderEventService;
        // Selling-off checks go to the sale-plan check service over the goods store.
        orderService.sellingOffRemote = SellingOffRemote_Factory.create(
                SellingOffRemote_MembersInjector.create(() -> salePlanCheckService)).get();
        // The supplier is a constructor reference, so each `get()` creates a new
        // `IBillingDataServiceImpl`.
        orderService.billRemote = BillRemote_Factory.create(
                BillRemote_MembersInjector.create(IBillingDataServiceImpl::new)).get();

        // 局域网推送（无在线设备）、交易事件（异步：打印、账本不在本例）、管理层与控制器
        final MessageDao messageDao = new MessageDao();
        messageDao.setConnectionSource(store(PushModule.provideConnection(PushModule.provideDataStore())));
        // The push server gets the web-socket and Xm socket servers, the message DAO and the
        // shared event service.
        final PushServer pushServer = PushServer_Factory.create(PushServer_MembersInjector.create(
                () -> LsWebSocketServer_Factory.create(LsWebSocketServer_MembersInjector.create(() -> eventService)).get(),
                () -> LsXmSocketServer_Factory.create(LsXmSocketServer_MembersInjector.create(() -> eventService)).get(),
                () -> messageDao, () -> eventService)).get();
        // Returns an empty list for every device type. Push and KDS both get it, so they find no
        // devices to send to.
        final IDeviceService noDevices = type -> Collections.<Integer>emptyList();
        pushSender = PushSender_Factory.create(
                PushSender_MembersInjector.create(() -> eventService, () -> pushServer, () -> noDevices)).get();
        // Order code pushes through this remote, which sends via the push sender above.
        pushRemote = PushRemote_Factory.create(PushRemote_MembersInjector.create(() -> pushSender)).get();
        // 厨显（无 KDS 设备）：撤单推厨显前先看有无 KDS 设备
        final KdsSettingDao kdsSettingDao = dao(new KdsSettingDao(),
                store(KdsModule.provideConnection(KdsModule.provideDataStore())));
        // KDS base service over the KDS settings store, which starts with no settings.
        kdsBaseService = KdsBaseService_Factory.create(
                KdsBaseService_MembersInjector.create(() -> kdsSettingDao)).get();
        final IKdsService kdsService = KdsModule.provideKdsServiceImpl(KdsServiceImpl_Factory.create(
                KdsServiceImpl_MembersInjector.create(() -> pushSender, () -> noDevices, () -> kdsBaseService)).get());
        // Cancelling and other order changes reach KDS through this adapter; the last supplier
        // gives null.
        orderService.orderKdsAdapterService = OrderKdsAdapterService_Factory.create(
                OrderKdsAdapterService_MembersInjector.create(() -> orderDao, () -> orderGoodsDao, () -> orderLogDao,
                        () -> orderBatchDao, () -> orderBaseDao, () -> accountRemote, () -> kdsService,
                        () -> orderThirdDao, () -> null)).get();
        // 临时授权的绑定（本例请求不带临时授权，不找权限服务）
        orderService.orderPermissionManager = OrderPermissionManager_Factory.create(
                OrderPermissionManager_MembersInjector.create(() -> null)).get();
        // Goes through the two-argument `tradeEvents`, so the print remote is null. Income and
        // expense go to a book remote that has only the order log DAO; its other two suppliers
        // give null.
        tradeEventService = tradeEvents(BookRemote_Factory.create(
                BookRemote_MembersInjector.create(() -> null, () -> orderLogDao, () -> null)).get(), null);
        // Order manager with push, order service and the non-printing trade-event service; its
        // first and last suppliers give null.
        orderManager = OrderManager_Factory.create(OrderManager_MembersInjector.create(
                () -> null, () -> pushRemote, () -> orderService, () -> tradeEventService, () -> null)).get();
        // Table manager combining order, table and event services with push and the base DAO;
        // `OrderTableLockTest` calls its `lockTable` directly.
        orderTableManager = OrderTableManager_Factory.create(OrderTableManager_MembersInjector.create(
                () -> orderService, () -> orderTableService, () -> orderEventService, () -> pushRemote, () -> tableService,
                () -> tableRemote, () -> tradeEventService, () -> orderBaseDao)).get();
        // Table controller backing the open-table servlet below and the lock servlet a test may
        // add.
        orderTableController = OrderTableController_Factory.create(
                OrderTableController_MembersInjector.create(() -> orderTableService, () -> tableService, () -> pushRemote,
                        () -> tradeEventService, () -> orderEventService, () -> orderTableManager)).get();
        // Dinner controller backing the ordering servlet below and the checkout servlet
        // `serveCashCheckout` adds; its fourth supplier gives null.
        dinnerOrderController = DinnerOrderController_Factory.create(
                DinnerOrderController_MembersInjector.create(() -> orderService, () -> tableRemote, () -> tradeEventService,
                        () -> null, () -> orderTableManager, () -> pushRemote, () -> orderManager)).get();

        // Jetty：127.0.0.1 上的随机端口，过滤器同服务端；开台、正餐下单先挂上
        server = new Server();
        connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        // Port 0 lets the system choose a free port; `getPort()` returns the one actually bound
        // after `start()`.
        connector.setPort(0);
        server.addConnector(connector);
        handler = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        // Both filters cover every path for direct requests, in the order they are added:
        // exception handling first, then the request context.
        handler.addFilter(new FilterHolder(new ExceptionHandlerFilter()), "/*", EnumSet.of(DispatcherType.REQUEST));
        handler.addFilter(new FilterHolder(new RequestContextFilter()), "/*", EnumSet.of(DispatcherType.REQUEST));
        // Mounted here so every test can open a table and order over HTTP without mounting these
        // itself.
        serve("/api/v1/order-tables/open", ApiV1OrderTablesOpenServlet_Factory.create(
                ApiV1OrderTablesOpenServlet_MembersInjector.create(() -> orderTableController)).get());
        serve("/api/v1/orders/dinner/ordering", ApiV1OrdersDinnerOrderingServlet_Factory.create(
                ApiV1OrdersDinnerOrderingServlet_MembersInjector.create(() -> dinnerOrderController)).get());
    }

    /** 交易事件：收支由 bookRemote 接，预点单的状态由 bookOrderService 接（可为 null） */
    TradeEventService tradeEvents(BookRemote bookRemote, BookOrderService bookOrderService) {
        // Same wiring with no print remote.
        return tradeEvents(bookRemote, bookOrderService, null);
    }

    /** 交易事件，其中的打印（预结单、结账单）由 printRemote 出 */
    TradeEventService tradeEvents(BookRemote bookRemote, BookOrderService bookOrderService, PrintRemote printRemote) {
        // Builds a new trade-event service on each call over the server's shared remotes, order
        // DAOs and calculation service; the tenth supplier gives null.
        return TradeEventService_Factory.create(TradeEventService_MembersInjector.create(
                () -> configServiceRemote, () -> pushRemote, () -> tableRemote, () -> printRemote, () -> bookRemote,
                () -> accountRemote, () -> orderDao, () -> orderGoodsDao, () -> orderCalculateService, () -> null,
                () -> bookOrderService)).get();
    }

    /** 支付服务（付款的存取、撤销与在线支付），不调云端 */
    OrderPayService payService() {
        // Builds a new pay service on each call over the server's DAOs and services; nothing keeps
        // it.
        OrderPayService orderPayService = new OrderPayService();
        orderPayService.orderDao = orderDao;
        orderPayService.orderBaseDao = orderBaseDao;
        orderPayService.orderPayDao = orderPayDao;
        orderPayService.orderDiscountDao = orderDiscountDao;
        orderPayService.orderService = orderService;
        orderPayService.accountRemote = accountRemote;
        orderPayService.configServiceRemote = configServiceRemote;
        orderPayService.orderCalculateService = orderCalculateService;
        orderPayService.orderNoService = orderNoService;
        orderPayService.orderEventService = orderEventService;
        return orderPayService;
    }

    /** 会员服务：会员卡资产与会员支付由 cloudApi（会员云）作答 */
    OrderVipService vipService(CloudApi cloudApi) {
        // Builds a new vip service on each call; `cloudApi` is used both directly and through the
        // `VipRemote` built from it.
        OrderVipService orderVipService = new OrderVipService();
        orderVipService.orderBaseDao = orderBaseDao;
        orderVipService.orderPayDao = orderPayDao;
        orderVipService.orderDiscountDao = orderDiscountDao;
        orderVipService.orderService = orderService;
        orderVipService.orderEventService = orderEventService;
        orderVipService.cloudApi = cloudApi;
        orderVipService.accountRemote = accountRemote;
        orderVipService.orderCalculateService = orderCalculateService;
        orderVipService.configServiceRemote = configServiceRemote;
        orderVipService.orderDao = orderDao;
        orderVipService.orderGoodsDao = orderGoodsDao;
        // The vip remote answers from the same `cloudApi` the service holds.
        orderVipService.vipRemote = VipRemote_Factory.create(VipRemote_MembersInjector.create(() -> cloudApi)).get();
        return orderVipService;
    }

    /** 主收银（7 号员工、3 号设备）在 A1 开台 2 位，下单 40 元（宫保鸡丁 28 元、可乐两杯各 6 元）；返回订单 id */
    String orderAtA1() throws Exception {
        // 2800 + 600 × 2 = 4000 fen, i.e. 40 yuan. Sku 11 gets spu 110 and sku 22 gets spu 220
        // through `dish()`.
        return orderAtA1(dish("g1", 11L, "宫保鸡丁", null, 2800L, 1), dish("g2", 22L, "可乐", null, 600L, 2));
    }

    /** 主收银在 A1 开台 2 位并点下这些菜；返回订单 id */
    String orderAtA1(OrderGoods... dishes) throws Exception {
        // Table 101 is the seeded A1; two customers.
        OpenTableTradeReq openTableReq = new OpenTableTradeReq();
        openTableReq.setTableId(101L);
        openTableReq.setCustomerCount(2);
        BaseParam baseParam = new BaseParam(3, 7, DeviceType.MASTER_POS);
        // Opens the table through the service directly, not over HTTP, and keeps the new order's
        // id.
        String orderId = orderTableService.dinnerCreate(openTableReq, OpenTableType.OPEN_TABLE, baseParam).getOrderId();
        // Reloads the freshly opened order so ordering starts from its stored state and version.
        // Its goods are then replaced by a mutable copy of the given dishes.
        Order order = OrderBOTransHelper.do2Bo(orderDao.query(orderId));
        order.setGoods(new ArrayList<>(Arrays.asList(dishes)));
        // Orders through the manager, which also raises the trade events wired into it.
        orderManager.ordering(new OrderTO().setOrder(order), baseParam);
        return orderId;
    }

    /** start() 之前挂上现金付款（线下支付存单）与正餐结账，供 settleInCash 用 */
    void serveCashCheckout() {
        // Calls `serve()`, so it must run before `start()`.
        final OrderPayService orderPayService = payService();
        final OrderPayController orderPayController = OrderPayController_Factory.create(
                OrderPayController_MembersInjector.create(() -> orderPayService, () -> pushRemote)).get();
        serve("/api/v1/order/pay/save-offline", ApiV1OrderPaySaveOfflineServlet_Factory.create(
                ApiV1OrderPaySaveOfflineServlet_MembersInjector.create(() -> orderPayController)).get());
        serve("/api/v1/orders/dinner/checkout", ApiV1OrdersDinnerCheckoutServlet_Factory.create(
                ApiV1OrdersDinnerCheckoutServlet_MembersInjector.create(() -> dinnerOrderController)).get());
    }

    /** 端上用现金付 payed 后结账 */
    void settleInCash(String orderId, long payed) throws Exception {
        OrderPay cash = new OrderPay();
        // One cash payment, already paid, for the whole amount given.
        cash.setPayType(PayMethodTypeEnum.CASHIER.getCode());
        cash.setPayTypeName("现金");
        cash.setType(OrderPayTypeEnum.PAY.getCode());
        cash.setStatus(OrderPayStatusEnum.PAID.getStatus());
        cash.setPayed(payed);
        Order order = new Order();
        order.setOrderId(orderId);
        // The version is read right before each request, so each one carries the stored version at
        // that moment.
        order.setOrderVersion(orderDao.queryBase(orderId).getOrderVersion());
        order.setPays(new ArrayList<>());
        order.getPays().add(cash);
        // `post()` requires HTTP 200, and the body's `code` must be 0; the whole body is the
        // assertion message.
        JsonObject paid = post("/api/v1/order/pay/save-offline", GsonUtil.t2Json(new OrderTO().setOrder(order)));
        assertEquals(paid.toString(), 0, paid.get("code").getAsInt());
        Order checkout = new Order();
        checkout.setOrderId(orderId);
        // Re-read after the payment, so checkout carries the version as it stands then.
        checkout.setOrderVersion(orderDao.queryBase(orderId).getOrderVersion());
        // Checkout sends an empty order base with only the order id and version set.
        checkout.setBase(new OrderBase());
        JsonObject settled = post("/api/v1/orders/dinner/checkout", GsonUtil.t2Json(new OrderTO().setOrder(checkout)));
        assertEquals(settled.toString(), 0, settled.get("code").getAsInt());
    }

    /**
     * 出票：打印库（PrintModule 所列各表）与出票服务按注入接好，打印任务经 sender 推给收银设备；一台前台打印机（puid）
     * 绑在 3 号收银上，出 receipts 所列票据。返回订单用的打印远程
     */
    PrintRemote printRemote(MessageSender sender, String puid, ReceiptEnum... receipts) {
        // Each call creates and registers a print store of its own.
        ConnectionSource printCs = store(PrintModule.provideConnection(PrintModule.provideDataStore()));
        final PrinterDao printerDao = dao(new PrinterDao(), printCs);
        final PrinterConfigDao printerConfigDao = dao(new PrinterConfigDao(), printCs);
        final PrinterBindDao printerBindDao = dao(new PrinterBindDao(), printCs);
        final JobDao jobDao = dao(new JobDao(), printCs);
        // Created with `new` and given no connection source, unlike the print DAOs above.
        final ConfigDao configDao = new ConfigDao();
        final PrinterExtraService printerExtraService = PrintModule.providePrinterExtraServiceImpl(
                PrinterExtraServiceImpl_Factory.create(PrinterExtraServiceImpl_MembersInjector.create(
                        () -> printerBindDao, () -> printerDao)).get());
        // The print service pushes jobs through the given sender; its seventh supplier gives null.
        final PrintService printService = PrintModule.providePrintServiceImpl(PrintServiceImpl_Factory.create(
                PrintServiceImpl_MembersInjector.create(() -> printerDao, () -> printerConfigDao, () -> printerBindDao,
                        () -> configDao, () -> jobDao, () -> sender, () -> null, () -> printerExtraService)).get());
        // The print interface uses the print service, the extra service and the table service; its
        // first and fourth suppliers give null.
        final PrintInterface printInterface = PrintModule.providePrintInterfaceImpl(PrintInterfaceImpl_Factory.create(
                PrintInterfaceImpl_MembersInjector.create(() -> null, () -> printService, () -> printerExtraService,
                        () -> null, () -> tableService)).get());
        PrinterDO printer = new PrinterDO();
        printer.setName("前台");
        printer.setPuid(puid);
        // The printer belongs to device 3, the same device `updateBind` below binds it to.
        printer.setDeviceIdOwn(3);
        printer.setWidth(58);
        printer.setDeleted(false);
        printerDao.save(printer);
        // One bind per receipt given; with no receipts the bind list is empty.
        List<PrinterBindTO> binds = new ArrayList<>();
        for (ReceiptEnum receipt : receipts) {
            binds.add(new PrinterBindTO(printer.getId(), receipt.getCode(), PrinterBindEnum.BindType.PRINTER.getValue()));
        }
        printerExtraService.updateBind(3, binds);
        // Built with `new` and filled by `injectMembers`. It gets the print interface, the table,
        // account, QR-code and config remotes, and nulls for the third and fifth suppliers.
        PrintRemote printRemote = new PrintRemote();
        PrintRemote_MembersInjector.create(() -> printInterface, () -> tableRemote, () -> null, () -> accountRemote,
                () -> null, () -> QrCodeRemote_Factory.create(QrCodeRemote_MembersInjector.create(() -> null)).get(),
                () -> configServiceRemote).injectMembers(printRemote);
        return printRemote;
    }

    /** start() 之前挂上一个 servlet */
    public void serve(String path, HttpServlet servlet) {
        // Wraps the servlet in a holder mapped to exactly this path in the shared handler.
        handler.addServlet(new ServletHolder(servlet), path);
    }

    public void start() throws Exception {
        // The handler is attached here, so only servlets added before this call are served.
        server.setHandler(handler);
        server.start();
    }

    /** 起在 127.0.0.1 的这个端口（应用按固定端口连本地服务时） */
    public void start(int port) throws Exception {
        // Replaces the random port set in the constructor before the server starts.
        connector.setPort(port);
        start();
    }

    public void stop() throws Exception {
        // Jetty stops first so no request is using a store when the stores are closed. The user
        // set in the constructor is cleared last.
        server.stop();
        for (ConnectionSource cs : stores) {
            cs.close();
        }
        MasterPosContext.reset();
    }

    /** 沽清页把 skuId 设为今日售罄 */
    public void soldOutToday(long skuId) throws Exception {
        GoodsSaleStatusDO status = new GoodsSaleStatusDO();
        status.setItemId(skuId);
        status.setStatus(SaleStatusEnum.SALE_OUT.getStatus());
        // Opens the goods store again through `store()`, so this connection is closed in `stop()`
        // as well.
        dao(new GoodsSaleStatusDao(), store(GoodsModule.provideConnection(GoodsModule.provideDataStore()))).saveOrUpdate(status);
    }

    /** 大厅（区域 1）再添一张 4 座的桌 */
    public void addTable(long tableId, String name) throws Exception {
        TableDO table = new TableDO();
        table.setTableId(tableId);
        table.setAreaId(1);
        table.setName(name);
        table.setSeats(4);
        tableDao.save(table);
        // Refreshes the cache after saving, so services that read tables through it see the new
        // table.
        tableCache.refresh();
    }

    public int getPort() {
        // Meaningful only after `start()`; with port 0 it is the port the system chose.
        return connector.getLocalPort();
    }

    /** start() 之后：应用的 lsApi 指向本服务，带登录后的员工 7、设备 3、设备类型 PAD 的请求头 */
    public void registerLsApi() {
        // The port is captured once, so this must be called after `start()` and again after any
        // restart.
        final int port = getPort();
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                // Staff 7 and device 3 as in `request()`, but the device type sent here is 32
                // rather than `MASTER_POS`.
                headers.put("a", "7");
                headers.put("d", "3");
                headers.put("dt", "32");
                // Sent on every `lsApi` request.
                headers.put("ls-skip-sign-check", "1");
                return headers;
            }

            /** 同应用的网络配置，每个请求带上门店与服务员 */
            @Override
            public HashMap<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                // Poi 9 matches `MasterPosContext`; waiter 7 is the seeded account.
                params.put("poiId", "9");
                params.put("waiterId", "7");
                return params;
            }
        }));
    }

    public OrderDao getOrderDao() {
        return orderDao;
    }

    public OrderTableService getOrderTableService() {
        return orderTableService;
    }

    public OrderTableController getOrderTableController() {
        return orderTableController;
    }

    public TableService.Iface getTableService() {
        return tableService;
    }

    /** 登记一个库的连接，stop() 时关闭 */
    ConnectionSource store(ConnectionSource cs) {
        // Registers the connection for closing in `stop()` and returns it, so callers can wrap a
        // provider call inline.
        stores.add(cs);
        return cs;
    }

    static <T extends CommonDao> T dao(T dao, ConnectionSource cs) {
        // Wires any DAO for tests: its connection, a sync observer on itself, and the common
        // interceptor. The cast requires `getCommonDao()` to return a `CommonDaoImpl`, or it
        // throws `ClassCastException`.
        dao.setConnectionSource(cs);
        dao.registerObserver(new SyncDaoObserver(dao));
        ((CommonDaoImpl) dao.getCommonDao()).setInterceptor(new CommonInterceptor());
        return dao;
    }

    private static ConnectionSource orderStore() {
        // The ten order tables created in the order store.
        List<Class> tables = new ArrayList<>();
        tables.add(OrderGoodsDO.class);
        tables.add(OrderBaseDO.class);
        tables.add(OrderDiscountDO.class);
        tables.add(OrderBatchDO.class);
        tables.add(OrderThirdDO.class);
        tables.add(OrderPayDO.class);
        tables.add(OrderStaffDO.class);
        tables.add(OrderLastNumbersDO.class);
        tables.add(OrderLogDO.class);
        tables.add(OrderServiceFeeDO.class);
        // Create and upgrade helpers use the same table list and the module name "Order".
        DefaultDataSourceStore.Builder builder = new DefaultDataSourceStore.Builder().moduleName("Order")
                .createHelper(new DefaultDBCreateHelper(tables));
        builder.updateHelper(new DefaultUpgradeDatabaseHelper(tables, "Order"));
        // Returns the pooled JDBC connection of the built store; the caller registers it through
        // `store()`.
        return builder.build().getJDBCPooledConnectionSource();
    }

    /** 端上点的一道普通菜（暂存状态） */
    static OrderGoods dish(String no, long skuId, String name, String specs, long price, int count) {
        OrderGoods goods = new OrderGoods();
        // The dish number doubles as its parent number, so each dish is its own parent.
        goods.setNo(no);
        goods.setParentNo(no);
        // For sku 11 the spu is 110.
        goods.setSpuId(skuId * 10);
        goods.setSkuId(skuId);
        goods.setName(name);
        goods.setSpecs(specs);
        goods.setType(GoodsTypeEnum.NORMAL.getType());
        goods.setPrice(price);
        goods.setActualPrice(price);
        goods.setCount(count);
        goods.setSpuCount(count);
        // Both totals are price × count, e.g. 600 × 2 = 1200 for the two colas; actual price
        // equals list price.
        goods.setTotalPrice(price * count);
        goods.setOriginalTotalPrice(price * count);
        // Dishes start in the temporary state the client sends before ordering.
        goods.setStatus(GoodsStatusEnum.TEMP.getType());
        return goods;
    }

    /** 主收银（7 号员工、3 号设备）发的请求，应答须为 200 */
    JsonObject get(String path) throws Exception {
        // Uses `HttpURLConnection`'s default GET method.
        return answer(request(path));
    }

    /**
     * Sends a JSON body as UTF-8 with the same headers as `get()`, and answers the same way.
     */
    JsonObject post(String path, String body) throws Exception {
        HttpURLConnection conn = request(path);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
        // The output stream is closed before the response is read, which completes the request
        // body.
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return answer(conn);
    }

    private HttpURLConnection request(String path) throws Exception {
        // Always addresses this server's own bound port on 127.0.0.1.
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + getPort() + path).openConnection();
        conn.setRequestProperty("Expect-Content-Type", "application/json");
        conn.setRequestProperty("p", "9");
        conn.setRequestProperty("a", "7");
        conn.setRequestProperty("d", "3");
        // Poi 9, staff 7, device 3 with the `MASTER_POS` device type.
        conn.setRequestProperty("dt", String.valueOf(DeviceType.MASTER_POS.getType()));
        return conn;
    }

    private static JsonObject answer(HttpURLConnection conn) throws Exception {
        // Requires HTTP 200 before reading; the response body is only parsed after that.
        assertEquals(200, conn.getResponseCode());
        try (InputStream in = conn.getInputStream()) {
            // Reads the whole body as UTF-8 and parses it as a JSON object; a body that is not an
            // object throws `IllegalStateException`.
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
