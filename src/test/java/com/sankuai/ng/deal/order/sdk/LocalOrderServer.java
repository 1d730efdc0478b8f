/*
 * 测试用的本地服务：订单、桌台、配置、帐号、商品、推送各库按各自 Module 建在临时目录的 SQLite 上，服务、控制器与 servlet
 * 经依赖注入生成的工厂接起（与服务端的堂食下单测试同一接法），开台与正餐下单两个接口由 127.0.0.1 上的 Jetty 对外。
 * 桌台库里有大厅（区域 1）的 A1（101 号桌，4 座）；帐号库里有 7 号员工张三。
 */
package com.sankuai.ng.deal.order.sdk;

import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.db.dao.CommonDaoImpl;
import com.sankuai.sjst.local.server.db.dao.impl.SyncDaoObserver;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDBCreateHelper;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDataSourceStore;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultUpgradeDatabaseHelper;
import com.sankuai.sjst.module.AccountModule;
import com.sankuai.sjst.module.CommonModule;
import com.sankuai.sjst.module.ConfigModule;
import com.sankuai.sjst.module.GoodsModule;
import com.sankuai.sjst.module.PushModule;
import com.sankuai.sjst.module.TableModule;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.common.db.interceptor.CommonInterceptor;
import com.sankuai.sjst.rms.ls.common.event.EventServiceImpl;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.filter.RequestContextFilter;
import com.sankuai.sjst.rms.ls.config.db.dao.CashierConfigDao;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl_Factory;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanLogDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTimeIntervalDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTotalDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSaleStatusDao;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanCheckServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanCheckServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsSalePlanCheckService;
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
import com.sankuai.sjst.rms.ls.order.api.DinnerOrderController;
import com.sankuai.sjst.rms.ls.order.api.DinnerOrderController_Factory;
import com.sankuai.sjst.rms.ls.order.api.DinnerOrderController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderTableController;
import com.sankuai.sjst.rms.ls.order.api.OrderTableController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderTableController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.bo.Order;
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
import com.sankuai.sjst.rms.ls.order.manager.OrderManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderTableManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderTableManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderTableManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderCalculateService;
import com.sankuai.sjst.rms.ls.order.service.OrderCalculateService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderCalculateService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderNoService;
import com.sankuai.sjst.rms.ls.order.service.OrderNoService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderNoService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderService;
import com.sankuai.sjst.rms.ls.order.service.OrderService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderStaffCommissionService;
import com.sankuai.sjst.rms.ls.order.service.OrderStaffCommissionService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderStaffCommissionService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.service.OrderTableService;
import com.sankuai.sjst.rms.ls.order.service.OrderTableService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderTableService_MembersInjector;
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
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;
import com.sankuai.sjst.rms.ls.table.service.ActivityEventService;
import com.sankuai.sjst.rms.ls.table.service.TableService;
import com.sankuai.sjst.rms.ls.table.service.TableServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.table.service.TableServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.web.filter.ExceptionHandlerFilter;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import javax.servlet.DispatcherType;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

final class LocalOrderServer {

    private final File dataDir;

    private OrderTableService orderTableService;

    private OrderDao orderDao;

    private Server server;

    private int port;

    private final List<ConnectionSource> connectionSources = new ArrayList<>();

    LocalOrderServer(File dataDir) {
        this.dataDir = dataDir;
    }

    int getPort() {
        return port;
    }

    OrderDao getOrderDao() {
        return orderDao;
    }

    /** 9 号门店 101 号桌当前的桌台信息（状态、订单） */
    TableComboTO table101() throws Exception {
        return orderTableService.getTableComboTOList(9, Collections.singletonList(101L)).getTableComboTOs().get(0);
    }

    void stop() throws Exception {
        server.stop();
        for (ConnectionSource cs : connectionSources) {
            cs.close();
        }
        MasterPosContext.reset();
    }

    void start() throws Exception {
        HostContext.setFilePath(dataDir.getAbsolutePath());
        MasterPosContext.User user = new MasterPosContext.User();
        user.setPoiId(9);
        MasterPosContext.setUser(user);

        // 桌台库：大厅一张 A1
        ConnectionSource tableCs = opened(TableModule.provideConnection(TableModule.provideDataStore()));
        final TableDao tableDao = dao(new TableDao(), tableCs);
        final AreaDao areaDao = dao(new AreaDao(), tableCs);
        final TableActivityDao activityDao = dao(new TableActivityDao(), tableCs);
        final WaiterTablesDao waiterTablesDao = dao(new WaiterTablesDao(), tableCs);
        AreaDO area = new AreaDO();
        area.setAreaId(1);
        area.setName("大厅");
        areaDao.save(area);
        TableDO table = new TableDO();
        table.setTableId(101L);
        table.setAreaId(1);
        table.setName("A1");
        table.setSeats(4);
        tableDao.save(table);
        final TableConfigCacheService cache = TableConfigCacheService_Factory.create(
                TableConfigCacheService_MembersInjector.create(() -> tableDao, () -> areaDao)).get();
        final ActivityEventService activityEventService = new ActivityEventService();
        final TableService.Iface tableService = TableModule.provideTableServiceImpl(TableServiceImpl_Factory.create(
                TableServiceImpl_MembersInjector.create(() -> activityDao, () -> tableDao, () -> areaDao,
                        () -> waiterTablesDao, () -> cache, () -> activityEventService)).get());
        final TableRemote tableRemote = TableRemote_Factory.create(TableRemote_MembersInjector.create(() -> tableService)).get();

        // 配置库（无服务费、无营业设置）
        final IEventService eventService = CommonModule.provideEventServiceImpl(new EventServiceImpl());
        ConnectionSource configCs = opened(ConfigModule.provideConnection(ConfigModule.provideDataStore()));
        final ConfigServiceFacade.Iface configFacade = ConfigModule.provideConfigServiceFacadeImpl(
                ConfigServiceFacadeImpl_Factory.create(ConfigServiceFacadeImpl_MembersInjector.create(
                        () -> dao(new CashierConfigDao(), configCs), () -> null, () -> null, () -> eventService)).get());
        final ConfigServiceRemote configServiceRemote = ConfigServiceRemote_Factory.create(
                ConfigServiceRemote_MembersInjector.create(() -> configFacade)).get();

        // 帐号库：收银员 7 号
        ConnectionSource accountCs = opened(AccountModule.provideConnection(AccountModule.provideDataStore()));
        final OfflineAccountDao offlineAccountDao = dao(new OfflineAccountDao(), accountCs);
        OfflineAccountDO account = new OfflineAccountDO();
        account.setMerchantNo("m9");
        account.setLogin("zhang");
        account.setAccountId(7);
        account.setAccountName("张三");
        account.setPoiId(9);
        offlineAccountDao.save(account);
        final PasswordService passwordService = PasswordService_Factory.create(PasswordService_MembersInjector.create(
                () -> null, () -> offlineAccountDao, () -> dao(new IDCardInfoDao(), accountCs))).get();
        final AccountServiceFacade accountServiceFacade = AccountServiceFacade_Factory.create(
                AccountServiceFacade_MembersInjector.create(() -> null, () -> passwordService)).get();
        final IAccountServiceThrift.Iface accountServiceThrift = AccountModule.provideAccountServiceThrift(
                AccountServiceThrift_Factory.create(AccountServiceThrift_MembersInjector.create(() -> configFacade,
                        () -> accountServiceFacade)).get());
        final AccountRemote accountRemote = AccountRemote_Factory.create(
                AccountRemote_MembersInjector.create(() -> accountServiceThrift)).get();

        // 商品库：无估清、无售卖计划
        ConnectionSource goodsCs = opened(GoodsModule.provideConnection(GoodsModule.provideDataStore()));
        final IGoodsSalePlanCheckService salePlanCheckService = GoodsModule.provideGoodsSalePlanCheckServiceImpl(
                GoodsSalePlanCheckServiceImpl_Factory.create(GoodsSalePlanCheckServiceImpl_MembersInjector.create(
                        () -> dao(new GoodsSalePlanDao(), goodsCs), () -> dao(new GoodsSalePlanTotalDao(), goodsCs),
                        () -> dao(new GoodsSalePlanTimeIntervalDao(), goodsCs), () -> dao(new GoodsSaleStatusDao(), goodsCs),
                        () -> dao(new GoodsSalePlanLogDao(), goodsCs), () -> null, () -> eventService,
                        () -> configFacade)).get());

        // 订单库：OrderModule 所列各表
        ConnectionSource orderCs = opened(orderStore());
        final OrderBaseDao orderBaseDao = dao(new OrderBaseDao(), orderCs);
        final OrderGoodsDao orderGoodsDao = dao(new OrderGoodsDao(), orderCs);
        final OrderPayDao orderPayDao = dao(new OrderPayDao(), orderCs);
        final OrderDiscountDao orderDiscountDao = dao(new OrderDiscountDao(), orderCs);
        final OrderStaffDao orderStaffDao = dao(new OrderStaffDao(), orderCs);
        final OrderBatchDao orderBatchDao = dao(new OrderBatchDao(), orderCs);
        final OrderServiceFeeDao orderServiceFeeDao = dao(new OrderServiceFeeDao(), orderCs);
        final OrderThirdDao orderThirdDao = dao(new OrderThirdDao(), orderCs);
        final OrderLogDao orderLogDao = dao(new OrderLogDao(), orderCs);
        orderDao = OrderDao_Factory.create(OrderDao_MembersInjector.create(() -> orderBaseDao, () -> orderPayDao,
                () -> orderGoodsDao, () -> orderDiscountDao, () -> orderBatchDao, () -> orderLogDao, () -> orderStaffDao,
                () -> orderServiceFeeDao, () -> orderThirdDao, () -> configServiceRemote)).get();

        final OrderLastNumbersDao orderLastNumbersDao = dao(new OrderLastNumbersDao(), orderCs);
        final OrderNoService orderNoService = OrderNoService_Factory.create(OrderNoService_MembersInjector.create(
                () -> orderLastNumbersDao, () -> configServiceRemote)).get();
        final OrderCalculateService orderCalculateService = OrderCalculateService_Factory.create(
                OrderCalculateService_MembersInjector.create(() -> configServiceRemote)).get();
        final OrderStaffCommissionService commissionService = OrderStaffCommissionService_Factory.create(
                OrderStaffCommissionService_MembersInjector.create(() -> accountRemote, () -> configServiceRemote)).get();

        orderTableService = OrderTableService_Factory.create(OrderTableService_MembersInjector.create(() -> orderDao,
                () -> tableService, () -> tableRemote, () -> orderBaseDao, () -> accountRemote, () -> orderLogDao,
                () -> orderNoService, () -> orderStaffDao, () -> orderGoodsDao, () -> orderCalculateService, () -> null,
                () -> configServiceRemote, () -> orderDiscountDao, () -> null, () -> orderServiceFeeDao,
                () -> commissionService)).get();

        final SellingOffRemote sellingOffRemote = SellingOffRemote_Factory.create(
                SellingOffRemote_MembersInjector.create(() -> salePlanCheckService)).get();
        final OrderEventService orderEventService = OrderEventService_Factory.create(
                OrderEventService_MembersInjector.create(() -> eventService, () -> null)).get();
        final OrderService orderService = new OrderService();
        OrderService_MembersInjector.create(() -> orderDao, () -> sellingOffRemote, () -> orderGoodsDao, () -> orderBaseDao,
                () -> orderDiscountDao, () -> orderLogDao, () -> orderNoService, () -> orderEventService,
                () -> configServiceRemote, () -> accountRemote, () -> orderCalculateService, () -> orderBatchDao, () -> null,
                () -> orderStaffDao, () -> orderPayDao, () -> null, () -> null, () -> tableRemote, () -> orderServiceFeeDao,
                () -> commissionService, () -> null, () -> null, () -> null).injectMembers(orderService);

        // 局域网推送（无在线设备）、交易事件（异步：打印、账本不在本例）、管理层与控制器，经 Jetty 的两个 servlet 对外
        final MessageDao messageDao = new MessageDao();
        messageDao.setConnectionSource(opened(PushModule.provideConnection(PushModule.provideDataStore())));
        final PushServer pushServer = PushServer_Factory.create(PushServer_MembersInjector.create(
                () -> LsWebSocketServer_Factory.create(LsWebSocketServer_MembersInjector.create(() -> eventService)).get(),
                () -> LsXmSocketServer_Factory.create(LsXmSocketServer_MembersInjector.create(() -> eventService)).get(),
                () -> messageDao, () -> eventService)).get();
        final IDeviceService noDevices = type -> Collections.<Integer>emptyList();
        final PushSender pushSender = PushSender_Factory.create(
                PushSender_MembersInjector.create(() -> eventService, () -> pushServer, () -> noDevices)).get();
        final PushRemote pushRemote = PushRemote_Factory.create(PushRemote_MembersInjector.create(() -> pushSender)).get();
        final TradeEventService tradeEventService = TradeEventService_Factory.create(TradeEventService_MembersInjector.create(
                () -> configServiceRemote, () -> pushRemote, () -> tableRemote, () -> null, () -> null, () -> accountRemote,
                () -> orderDao, () -> orderGoodsDao, () -> orderCalculateService, () -> null, () -> null)).get();
        final OrderManager orderManager = OrderManager_Factory.create(OrderManager_MembersInjector.create(
                () -> null, () -> pushRemote, () -> orderService, () -> tradeEventService, () -> null)).get();
        final OrderTableManager orderTableManager = OrderTableManager_Factory.create(OrderTableManager_MembersInjector.create(
                () -> orderService, () -> orderTableService, () -> orderEventService, () -> pushRemote, () -> tableService,
                () -> tableRemote, () -> tradeEventService)).get();
        final OrderTableController orderTableController = OrderTableController_Factory.create(
                OrderTableController_MembersInjector.create(() -> orderTableService, () -> tableService, () -> pushRemote,
                        () -> tradeEventService, () -> orderEventService, () -> orderTableManager)).get();
        final DinnerOrderController dinnerOrderController = DinnerOrderController_Factory.create(
                DinnerOrderController_MembersInjector.create(() -> tableRemote, () -> orderService, () -> tradeEventService,
                        () -> pushRemote, () -> null, () -> orderManager, () -> orderTableManager)).get();

        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        server.addConnector(connector);
        ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        handler.addFilter(new FilterHolder(new ExceptionHandlerFilter()), "/*", EnumSet.of(DispatcherType.REQUEST));
        handler.addFilter(new FilterHolder(new RequestContextFilter()), "/*", EnumSet.of(DispatcherType.REQUEST));
        handler.addServlet(new ServletHolder(ApiV1OrderTablesOpenServlet_Factory.create(
                ApiV1OrderTablesOpenServlet_MembersInjector.create(() -> orderTableController)).get()), "/api/v1/order-tables/open");
        handler.addServlet(new ServletHolder(ApiV1OrdersDinnerOrderingServlet_Factory.create(
                ApiV1OrdersDinnerOrderingServlet_MembersInjector.create(() -> dinnerOrderController)).get()),
                "/api/v1/orders/dinner/ordering");
        server.setHandler(handler);
        server.start();
        port = connector.getLocalPort();
    }

    private static ConnectionSource orderStore() {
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
        DefaultDataSourceStore.Builder builder = new DefaultDataSourceStore.Builder().moduleName("Order")
                .createHelper(new DefaultDBCreateHelper(tables));
        builder.updateHelper(new DefaultUpgradeDatabaseHelper(tables, "Order"));
        return builder.build().getJDBCPooledConnectionSource();
    }

    private ConnectionSource opened(ConnectionSource cs) {
        connectionSources.add(cs);
        return cs;
    }

    private static <T extends CommonDao> T dao(T dao, ConnectionSource cs) {
        dao.setConnectionSource(cs);
        dao.registerObserver(new SyncDaoObserver(dao));
        ((CommonDaoImpl) dao.getCommonDao()).setInterceptor(new CommonInterceptor());
        return dao;
    }
}
