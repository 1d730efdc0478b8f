package com.sankuai.sjst.rms.ls.order.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.j256.ormlite.support.ConnectionSource;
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
import com.sankuai.sjst.module.PushModule;
import com.sankuai.sjst.module.TableModule;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.common.db.interceptor.CommonInterceptor;
import com.sankuai.sjst.rms.ls.common.event.EventServiceImpl;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.filter.RequestContextFilter;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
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
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsDinnerSaveServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsDinnerSaveServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderDetailServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderDetailServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsRetreatServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderListServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsRetreatServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesOpenServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersCalculateServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersCalculateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderTablesOpenServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerOrderingServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerOrderingServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.DinnerOrderController;
import com.sankuai.sjst.rms.ls.order.api.DinnerOrderController_Factory;
import com.sankuai.sjst.rms.ls.order.api.DinnerOrderController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.CartController;
import com.sankuai.sjst.rms.ls.order.api.CartController_Factory;
import com.sankuai.sjst.rms.ls.order.api.CartController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderCalculateController;
import com.sankuai.sjst.rms.ls.order.api.OrderGoodsController;
import com.sankuai.sjst.rms.ls.order.api.OrderGoodsController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderGoodsController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderManageController;
import com.sankuai.sjst.rms.ls.order.api.OrderManageController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderManageController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderTableController;
import com.sankuai.sjst.rms.ls.order.api.OrderTableController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderTableController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderLogConstant;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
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
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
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
import com.sankuai.sjst.rms.ls.order.manager.OrderGoodsManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderGoodsManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderTableManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderTableManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderPermissionManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderTableManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.OrderInvoiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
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
import com.sankuai.sjst.rms.ls.table.common.TableShowStatus;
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

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 堂食开台与下单：订单、桌台、配置、帐号、商品、推送各库按各自 Module 建在 SQLite 上，服务、控制器与 servlet 经依赖注入生成的
 * 工厂接起，请求走 127.0.0.1 上的 Jetty；开台后桌台有订单、待点菜，下两道菜（一道带规格）后订单为已下单、金额按菜计算、
 * 菜品带批次存库、日志记下操作人，桌台变为待结账；开不存在或已占用的桌台得到桌台的错误码；
 * 退一份菜后退的一份单独成行、订单金额去掉这份，退不存在的订单得到订单的错误码；算单接口按菜品与减免算出金额与应收；
 * 订单列表按状态与下单时间查出已下单的订单，缺结束时间的查询得到查询参数的错误码；订单详情带已下单的菜与操作人日志，不带暂存的菜；正餐存单只暂存未下单的菜，再存一次替换上次暂存的菜，
 * 不改订单版本
 */
public class DinnerOrderingTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private OrderTableService orderTableService;

    private OrderService orderService;

    private OrderDao orderDao;

    private OrderLogDao orderLogDao;

    private Server server;

    private int port;

    private final List<ConnectionSource> connectionSources = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        server.stop();
        for (ConnectionSource cs : connectionSources) {
            cs.close();
        }
        MasterPosContext.reset();
    }

    @Before
    public void setUp() throws Exception {
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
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
        orderLogDao = dao(new OrderLogDao(), orderCs);
        orderDao = OrderDao_Factory.create(OrderDao_MembersInjector.create(() -> orderBaseDao, () -> orderPayDao,
                () -> orderGoodsDao, () -> orderDiscountDao, () -> orderBatchDao, () -> orderLogDao, () -> orderStaffDao,
                () -> orderServiceFeeDao, () -> orderThirdDao, () -> configServiceRemote)).get();

        OrderNoService orderNoService = new OrderNoService();
        orderNoService.orderLastNumbersDao = dao(new OrderLastNumbersDao(), orderCs);
        orderNoService.configServiceRemote = configServiceRemote;
        OrderCalculateService orderCalculateService = new OrderCalculateService();
        orderCalculateService.configServiceRemote = configServiceRemote;
        OrderStaffCommissionService commissionService = new OrderStaffCommissionService();
        commissionService.accountRemote = accountRemote;
        commissionService.configServiceRemote = configServiceRemote;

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
        orderService.sellingOffRemote = SellingOffRemote_Factory.create(
                SellingOffRemote_MembersInjector.create(() -> salePlanCheckService)).get();
        orderService.orderStaffCommissionService = commissionService;
        final OrderEventService orderEventService = OrderEventService_Factory.create(
                OrderEventService_MembersInjector.create(() -> eventService, () -> null)).get();
        orderService.orderEventService = orderEventService;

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
        OrderGoodsService orderGoodsService = new OrderGoodsService();
        orderGoodsService.orderDao = orderDao;
        orderGoodsService.orderBaseDao = orderBaseDao;
        orderGoodsService.orderGoodsDao = orderGoodsDao;
        orderGoodsService.orderLogDao = orderLogDao;
        orderGoodsService.orderBatchDao = orderBatchDao;
        orderGoodsService.orderDiscountDao = orderDiscountDao;
        orderGoodsService.orderCalculateService = orderCalculateService;
        orderGoodsService.orderEventService = orderEventService;
        orderGoodsService.accountRemote = accountRemote;
        orderGoodsService.orderNoService = orderNoService;
        orderGoodsService.orderKdsAdapterService = new OrderKdsAdapterService();
        orderGoodsService.orderPermissionManager = new OrderPermissionManager();
        orderGoodsService.configServiceRemote = configServiceRemote;
        orderGoodsService.sellingOffRemote = orderService.sellingOffRemote;
        final OrderGoodsManager orderGoodsManager = new OrderGoodsManager();
        OrderGoodsManager_MembersInjector.create(() -> orderGoodsService, () -> tableRemote, () -> orderTableService,
                () -> tradeEventService, () -> orderEventService, () -> pushRemote, () -> orderGoodsService.orderKdsAdapterService)
                .injectMembers(orderGoodsManager);
        final OrderGoodsController orderGoodsController = OrderGoodsController_Factory.create(
                OrderGoodsController_MembersInjector.create(() -> orderGoodsManager)).get();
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
        handler.addServlet(new ServletHolder(ApiV1OrderGoodsRetreatServlet_Factory.create(
                ApiV1OrderGoodsRetreatServlet_MembersInjector.create(() -> orderGoodsController)).get()),
                "/api/v1/order/goods/retreat");
        OrderManageService orderManageService = new OrderManageService();
        orderManageService.orderBaseDao = orderBaseDao;
        orderManageService.accountRemote = accountRemote;
        orderManageService.orderGoodsDao = orderGoodsDao;
        orderManageService.orderPayDao = orderPayDao;
        orderManageService.orderDao = orderDao;
        orderManageService.orderLogDao = orderLogDao;
        orderManageService.orderInvoiceRemote = new OrderInvoiceRemote();
        final OrderManageController orderManageController = OrderManageController_Factory.create(
                OrderManageController_MembersInjector.create(() -> orderManageService, () -> orderService, () -> orderManager,
                        () -> null, () -> tradeEventService)).get();
        handler.addServlet(new ServletHolder(ApiV1OrderListServlet_Factory.create(
                ApiV1OrderListServlet_MembersInjector.create(() -> orderManageController)).get()), "/api/v1/order/list");
        handler.addServlet(new ServletHolder(ApiV1OrderDetailServlet_Factory.create(
                ApiV1OrderDetailServlet_MembersInjector.create(() -> orderManageController)).get()), "/api/v1/order/detail");
        CartService cartService = new CartService();
        cartService.baseDao = orderBaseDao;
        cartService.goodsDao = orderGoodsDao;
        cartService.discountDao = orderDiscountDao;
        cartService.payDao = orderPayDao;
        cartService.orderDao = orderDao;
        cartService.orderService = orderService;
        cartService.orderEventService = orderEventService;
        cartService.orderPermissionManager = new OrderPermissionManager();
        final CartController cartController = CartController_Factory.create(
                CartController_MembersInjector.create(() -> cartService)).get();
        handler.addServlet(new ServletHolder(ApiV1CartsDinnerSaveServlet_Factory.create(
                ApiV1CartsDinnerSaveServlet_MembersInjector.create(() -> cartController)).get()), "/api/v1/carts/dinner/save");
        final OrderCalculateController orderCalculateController = new OrderCalculateController();
        handler.addServlet(new ServletHolder(ApiV1OrdersCalculateServlet_Factory.create(
                ApiV1OrdersCalculateServlet_MembersInjector.create(() -> orderCalculateController)).get()),
                "/api/v1/orders/calculate");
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

    private static OrderGoods dish(String no, long skuId, String name, String specs, long price, int count) {
        OrderGoods goods = new OrderGoods();
        goods.setNo(no);
        goods.setParentNo(no);
        goods.setSpuId(skuId * 10);
        goods.setSkuId(skuId);
        goods.setName(name);
        goods.setSpecs(specs);
        goods.setType(GoodsTypeEnum.NORMAL.getType());
        goods.setPrice(price);
        goods.setActualPrice(price);
        goods.setCount(count);
        goods.setSpuCount(count);
        goods.setTotalPrice(price * count);
        goods.setOriginalTotalPrice(price * count);
        goods.setStatus(GoodsStatusEnum.TEMP.getType());
        return goods;
    }

    private TableComboTO tableA1() throws Exception {
        return orderTableService.getTableComboTOList(9, Collections.singletonList(101L)).getTableComboTOs().get(0);
    }

    private JsonObject get(String path) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        conn.setRequestProperty("Expect-Content-Type", "application/json");
        conn.setRequestProperty("p", "9");
        conn.setRequestProperty("a", "7");
        conn.setRequestProperty("d", "3");
        conn.setRequestProperty("dt", String.valueOf(DeviceType.MASTER_POS.getType()));
        assertEquals(200, conn.getResponseCode());
        try (InputStream in = conn.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private JsonObject post(String path, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
        conn.setRequestProperty("Expect-Content-Type", "application/json");
        conn.setRequestProperty("p", "9");
        conn.setRequestProperty("a", "7");
        conn.setRequestProperty("d", "3");
        conn.setRequestProperty("dt", String.valueOf(DeviceType.MASTER_POS.getType()));
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, conn.getResponseCode());
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            return new JsonParser().parse(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void openTableThenOrderTwoDishesOccupiesTheTable() throws Exception {
        JsonObject opened = post("/api/v1/order-tables/open", "{\"tableId\":101,\"customerCount\":2}");
        assertEquals(opened.toString(), 0, opened.get("code").getAsInt());
        String orderId = opened.getAsJsonObject("data").get("orderId").getAsString();
        assertEquals(TableShowStatus.TO_BE_ORDER.getStatus(), tableA1().getShowStatus());
        OrderDO created = orderDao.query(orderId);
        assertEquals(OrderStatusEnum.CREATED.getStatus(), created.getBase().getStatus());
        assertEquals(Long.valueOf(101L), created.getBase().getTableId());

        // 端上带着开台得到的订单（含版本）加两道菜：一道普通，一道带规格
        Order order = OrderBOTransHelper.do2Bo(created);
        order.setGoods(new ArrayList<>());
        order.getGoods().add(dish("g1", 11L, "宫保鸡丁", null, 2800L, 1));
        order.getGoods().add(dish("g2", 22L, "可乐", "大杯", 600L, 2));
        JsonObject placed = post("/api/v1/orders/dinner/ordering", GsonUtil.getGson().toJson(new OrderTO().setOrder(order)));
        assertEquals(placed.toString(), 0, placed.get("code").getAsInt());
        JsonObject placedBase = placed.getAsJsonObject("data").getAsJsonObject("order").getAsJsonObject("base");
        assertEquals(OrderStatusEnum.ORDERED.getStatus().intValue(), placedBase.get("status").getAsInt());
        assertEquals(4000L, placedBase.get("amount").getAsLong());
        assertEquals(4000L, placedBase.get("receivable").getAsLong());

        OrderDO stored = orderDao.query(orderId);
        assertEquals(OrderStatusEnum.ORDERED.getStatus(), stored.getBase().getStatus());
        assertEquals(2, stored.getGoods().size());
        for (OrderGoodsDO goods : stored.getGoods()) {
            assertEquals(GoodsStatusEnum.ORDER.getType(), goods.getStatus());
            assertNotNull(goods.getBatchNo());
            if ("g2".equals(goods.getNo())) {
                assertEquals("大杯", goods.getSpecs());
            }
        }
        boolean logged = false;
        for (OrderLogDO log : orderLogDao.queryByOrderId(orderId)) {
            if (OrderLogConstant.OrderLogTypeEnum.ORDER_ORDERED.getCode().equals(log.getType())) {
                assertEquals("张三", log.getOperatorName());
                logged = true;
            }
        }
        assertTrue(logged);
        assertEquals(TableShowStatus.TO_BE_CHECKOUT.getStatus(), tableA1().getShowStatus());
        assertEquals(orderId, tableA1().getOrderId());
    }

    @Test
    public void openingAnUnknownTableOrABusyOneGetsTheTableErrors() throws Exception {
        JsonObject unknown = post("/api/v1/order-tables/open", "{\"tableId\":999,\"customerCount\":2}");
        assertEquals(ExceptionCode.TABLE_NOT_FOUND.getCode(), unknown.get("code").getAsInt());
        JsonObject opened = post("/api/v1/order-tables/open", "{\"tableId\":101,\"customerCount\":2}");
        assertEquals(0, opened.get("code").getAsInt());
        JsonObject busy = post("/api/v1/order-tables/open", "{\"tableId\":101,\"customerCount\":2}");
        assertEquals(ExceptionCode.TABLE_OPEN_IS_BUSY.getCode(), busy.get("code").getAsInt());
    }

    // 菜品号为 32 位（拆出的一份取原号前 16 位加新后缀）
    private static final String CHICKEN = "0123456789abcdef0123456789abcde1";

    private static final String COLA = "0123456789abcdef0123456789abcde2";

    @Test
    public void returningOneOfTwoColasSplitsItOffAndTakesItOffTheAmount() throws Exception {
        JsonObject opened = post("/api/v1/order-tables/open", "{\"tableId\":101,\"customerCount\":2}");
        String orderId = opened.getAsJsonObject("data").get("orderId").getAsString();
        Order order = OrderBOTransHelper.do2Bo(orderDao.query(orderId));
        order.setGoods(new ArrayList<>());
        order.getGoods().add(dish(CHICKEN, 11L, "宫保鸡丁", null, 2800L, 1));
        order.getGoods().add(dish(COLA, 22L, "可乐", "大杯", 600L, 2));
        post("/api/v1/orders/dinner/ordering", GsonUtil.getGson().toJson(new OrderTO().setOrder(order)));
        int version = orderDao.query(orderId).getBase().getOrderVersion();

        JsonObject returned = post("/api/v1/order/goods/retreat", "{\"orderId\":\"" + orderId + "\",\"orderVersion\":" + version
                + ",\"reason\":\"上错了\",\"dishList\":[{\"no\":\"" + COLA + "\",\"count\":1,\"isCombo\":false}]}");
        assertEquals(returned.toString(), 0, returned.get("code").getAsInt());
        OrderDO stored = orderDao.query(orderId);
        assertEquals(returned.get("data").getAsInt(), stored.getBase().getOrderVersion().intValue());
        assertEquals(3400L, stored.getBase().getAmount().longValue());
        int ordered = 0;
        int cancelled = 0;
        for (OrderGoodsDO goods : stored.getGoods()) {
            if (GoodsStatusEnum.CANCEL.getType().equals(goods.getStatus())) {
                assertEquals("上错了", goods.getReason());
                cancelled += goods.getCount();
            } else if (goods.getParentNo().equals(COLA)) {
                ordered += goods.getCount();
            }
        }
        assertEquals(1, cancelled);
        assertEquals(1, ordered);
        boolean logged = false;
        for (OrderLogDO log : orderLogDao.queryByOrderId(orderId)) {
            logged |= OrderLogConstant.OrderLogTypeEnum.GOODS_BACK.getCode().equals(log.getType());
        }
        assertTrue(logged);

        JsonObject unknown = post("/api/v1/order/goods/retreat",
                "{\"orderId\":\"nope\",\"orderVersion\":1,\"reason\":\"x\",\"dishList\":[{\"no\":\"g2\",\"count\":1}]}");
        assertEquals(ExceptionCode.ORDER_NOT_EXIST.getCode(), unknown.get("code").getAsInt());
    }

    @Test
    public void calculatingAnOrderWithAReductionGivesAmountAndReceivable() throws Exception {
        JsonObject opened = post("/api/v1/order-tables/open", "{\"tableId\":101,\"customerCount\":2}");
        String orderId = opened.getAsJsonObject("data").get("orderId").getAsString();
        Order order = OrderBOTransHelper.do2Bo(orderDao.query(orderId));
        order.setGoods(new ArrayList<>());
        order.getGoods().add(dish("g1", 11L, "宫保鸡丁", null, 2800L, 1));
        order.getGoods().add(dish("g2", 22L, "可乐", "大杯", 600L, 2));

        JsonObject result = post("/api/v1/orders/calculate",
                "{\"order\":" + GsonUtil.getGson().toJson(order) + ",\"reduceAmount\":500}");
        assertEquals(result.toString(), 0, result.get("code").getAsInt());
        JsonObject base = result.getAsJsonObject("data").getAsJsonObject("order").getAsJsonObject("base");
        assertEquals(4000L, base.get("amount").getAsLong());
        assertEquals(3500L, base.get("receivable").getAsLong());
    }

    @Test
    public void orderListFindsTheOrderedOrderByStatusAndSubmitTime() throws Exception {
        JsonObject opened = post("/api/v1/order-tables/open", "{\"tableId\":101,\"customerCount\":2}");
        String orderId = opened.getAsJsonObject("data").get("orderId").getAsString();
        Order order = OrderBOTransHelper.do2Bo(orderDao.query(orderId));
        order.setGoods(new ArrayList<>());
        order.getGoods().add(dish(CHICKEN, 11L, "宫保鸡丁", null, 2800L, 1));
        post("/api/v1/orders/dinner/ordering", GsonUtil.getGson().toJson(new OrderTO().setOrder(order)));

        String query = "{\"queryTimeType\":1,\"beginTime\":0,\"endTime\":" + Long.MAX_VALUE / 2 + ",\"pageSize\":10,\"status\":";
        JsonObject ordered = post("/api/v1/order/list", query + OrderStatusEnum.ORDERED.getStatus() + "}");
        assertEquals(ordered.toString(), 0, ordered.get("code").getAsInt());
        com.google.gson.JsonArray items = ordered.getAsJsonObject("data").getAsJsonArray("items");
        assertEquals(1, items.size());
        assertEquals(orderId, items.get(0).getAsJsonObject().get("orderId").getAsString());
        assertEquals(2800L, items.get(0).getAsJsonObject().getAsJsonObject("base").get("amount").getAsLong());

        JsonObject settled = post("/api/v1/order/list", query + OrderStatusEnum.SETTLED.getStatus() + "}");
        assertEquals(0, settled.getAsJsonObject("data").getAsJsonArray("items").size());

        JsonObject noEnd = post("/api/v1/order/list", "{\"queryTimeType\":1,\"beginTime\":0,\"pageSize\":10}");
        assertEquals(ExceptionCode.ORDER_QUERY_REQ_ILLEGAL.getCode(), noEnd.get("code").getAsInt());
    }

    @Test
    public void dinnerCartKeepsOnlyTheLatestUnorderedDishesWithoutANewVersion() throws Exception {
        JsonObject opened = post("/api/v1/order-tables/open", "{\"tableId\":101,\"customerCount\":2}");
        String orderId = opened.getAsJsonObject("data").get("orderId").getAsString();
        int version = orderDao.query(orderId).getBase().getOrderVersion();
        Order order = OrderBOTransHelper.do2Bo(orderDao.query(orderId));
        order.setGoods(new ArrayList<>());
        order.getGoods().add(dish(CHICKEN, 11L, "宫保鸡丁", null, 2800L, 1));
        order.getBase().setComment("少辣");
        JsonObject saved = post("/api/v1/carts/dinner/save", GsonUtil.getGson().toJson(new OrderTO().setOrder(order)));
        assertEquals(saved.toString(), 0, saved.get("code").getAsInt());

        order.setGoods(new ArrayList<>());
        order.getGoods().add(dish(COLA, 22L, "可乐", "大杯", 600L, 2));
        post("/api/v1/carts/dinner/save", GsonUtil.getGson().toJson(new OrderTO().setOrder(order)));

        OrderDO stored = orderDao.query(orderId);
        assertEquals(1, stored.getGoods().size());
        assertEquals(COLA, stored.getGoods().get(0).getNo());
        assertEquals(GoodsStatusEnum.TEMP.getType(), stored.getGoods().get(0).getStatus());
        assertEquals("少辣", stored.getBase().getComment());
        assertEquals(version, stored.getBase().getOrderVersion().intValue());
    }

    @Test
    public void orderDetailShowsOrderedDishesAndTheOperatorButNotTheStashedOnes() throws Exception {
        JsonObject opened = post("/api/v1/order-tables/open", "{\"tableId\":101,\"customerCount\":2}");
        String orderId = opened.getAsJsonObject("data").get("orderId").getAsString();
        Order order = OrderBOTransHelper.do2Bo(orderDao.query(orderId));
        order.setGoods(new ArrayList<>());
        order.getGoods().add(dish(CHICKEN, 11L, "宫保鸡丁", null, 2800L, 1));
        post("/api/v1/orders/dinner/ordering", GsonUtil.getGson().toJson(new OrderTO().setOrder(order)));
        Order cart = OrderBOTransHelper.do2Bo(orderDao.query(orderId));
        cart.setGoods(new ArrayList<>());
        cart.getGoods().add(dish(COLA, 22L, "可乐", "大杯", 600L, 1));
        post("/api/v1/carts/dinner/save", GsonUtil.getGson().toJson(new OrderTO().setOrder(cart)));

        JsonObject detail = get("/api/v1/order/detail?orderId=" + orderId);
        assertEquals(detail.toString(), 0, detail.get("code").getAsInt());
        JsonObject data = detail.getAsJsonObject("data");
        assertEquals(orderId, data.get("orderId").getAsString());
        assertEquals(1, data.getAsJsonArray("goods").size());
        assertEquals(CHICKEN, data.getAsJsonArray("goods").get(0).getAsJsonObject().get("no").getAsString());
        boolean logged = false;
        for (com.google.gson.JsonElement log : data.getAsJsonArray("logs")) {
            logged |= "张三".equals(log.getAsJsonObject().get("creatorName").getAsString());
        }
        assertTrue(detail.toString(), logged);
    }
}
