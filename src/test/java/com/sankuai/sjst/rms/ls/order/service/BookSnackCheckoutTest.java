package com.sankuai.sjst.rms.ls.order.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.ng.retrofit2.Call;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.db.dao.CommonDaoImpl;
import com.sankuai.sjst.local.server.db.dao.impl.SyncDaoObserver;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDBCreateHelper;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultDataSourceStore;
import com.sankuai.sjst.local.server.db.datasource.store.DefaultUpgradeDatabaseHelper;
import com.sankuai.sjst.module.AccountModule;
import com.sankuai.sjst.module.BookModule;
import com.sankuai.sjst.module.CommonModule;
import com.sankuai.sjst.module.ConfigModule;
import com.sankuai.sjst.module.GoodsModule;
import com.sankuai.sjst.module.PushModule;
import com.sankuai.sjst.module.TableModule;
import com.sankuai.sjst.rms.ls.book.db.dao.BookDataDao;
import com.sankuai.sjst.rms.ls.book.db.dao.BookDataDao_Factory;
import com.sankuai.sjst.rms.ls.book.db.dao.BookDataDao_MembersInjector;
import com.sankuai.sjst.rms.ls.book.db.dao.BookOrderDataDao;
import com.sankuai.sjst.rms.ls.book.db.dao.BookOrderPaySeqDao;
import com.sankuai.sjst.rms.ls.book.domain.BookOrderDataDO;
import com.sankuai.sjst.rms.ls.book.interfaces.IBookDataService;
import com.sankuai.sjst.rms.ls.book.remote.RemoteRotaService;
import com.sankuai.sjst.rms.ls.book.remote.RemoteRotaService_Factory;
import com.sankuai.sjst.rms.ls.book.remote.RemoteRotaService_MembersInjector;
import com.sankuai.sjst.rms.ls.book.service.BookDataConvertService;
import com.sankuai.sjst.rms.ls.book.service.BookDataConvertService_Factory;
import com.sankuai.sjst.rms.ls.book.service.BookDataConvertService_MembersInjector;
import com.sankuai.sjst.rms.ls.book.service.BookDataServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.book.service.BookDataServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.book.service.BookDataSyncEventService;
import com.sankuai.sjst.rms.ls.book.service.BookDataSyncEventService_Factory;
import com.sankuai.sjst.rms.ls.book.service.BookDataSyncEventService_MembersInjector;
import com.sankuai.sjst.rms.ls.common.cloud.ApiCall;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.common.db.interceptor.CommonInterceptor;
import com.sankuai.sjst.rms.ls.common.event.EventServiceImpl;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.exception.CloudOfflineException;
import com.sankuai.sjst.rms.ls.common.filter.RequestContextFilter;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.config.db.dao.CashierConfigDao;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.config.service.IBillingDataServiceImpl_Factory;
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
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderBookSnackCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderBookSnackCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderBookSnackCheckoutServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderBookSnackCheckoutServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.BookOrderController;
import com.sankuai.sjst.rms.ls.order.api.BookOrderController_Factory;
import com.sankuai.sjst.rms.ls.order.api.BookOrderController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBookStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderLogConstant;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderTypeEnum;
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
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.manager.BookOrderManager;
import com.sankuai.sjst.rms.ls.order.manager.BookOrderManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.BookOrderManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.SnackOrderManager;
import com.sankuai.sjst.rms.ls.order.manager.SnackOrderManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.SnackOrderManager_MembersInjector;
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
import com.sankuai.sjst.rms.ls.order.remote.OrderInvoiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote_MembersInjector;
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
import com.sankuai.sjst.rms.ls.rota.interfaces.RotaRemoteService;
import com.sankuai.sjst.rms.ls.table.cache.TableConfigCacheService;
import com.sankuai.sjst.rms.ls.table.cache.TableConfigCacheService_Factory;
import com.sankuai.sjst.rms.ls.table.cache.TableConfigCacheService_MembersInjector;
import com.sankuai.sjst.rms.ls.table.db.dao.AreaDao;
import com.sankuai.sjst.rms.ls.table.db.dao.TableActivityDao;
import com.sankuai.sjst.rms.ls.table.db.dao.TableDao;
import com.sankuai.sjst.rms.ls.table.db.dao.WaiterTablesDao;
import com.sankuai.sjst.rms.ls.table.domain.AreaDO;
import com.sankuai.sjst.rms.ls.table.domain.TableDO;
import com.sankuai.sjst.rms.ls.table.service.ActivityEventService;
import com.sankuai.sjst.rms.ls.table.service.TableService;
import com.sankuai.sjst.rms.ls.table.service.TableServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.table.service.TableServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.web.filter.ExceptionHandlerFilter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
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
 * 预点单（快餐）结账与取消：订单、配置、帐号、商品、推送、收支各库按各自 Module 建在 SQLite 上，服务、管理层、控制器与 servlet
 * 经依赖注入生成的工厂接起，请求走 127.0.0.1 上的 Jetty；接单进来的预点单（已在线支付）结账后为已结账、预订完成、记结账日志，
 * 结账事件的收支处理记下账单；不存在的订单得到订单的错误码
 */
public class BookSnackCheckoutTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final List<ConnectionSource> stores = new ArrayList<>();

    private OrderTableService orderTableService;

    private OrderService orderService;

    private OrderDao orderDao;

    private OrderLogDao orderLogDao;

    private BookOrderManager bookOrderManager;

    private BookDataDao bookDataDao;

    private Server server;

    private int port;

    @After
    public void tearDown() throws Exception {
        server.stop();
        for (ConnectionSource cs : stores) {
            cs.closeQuietly();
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
        ConnectionSource tableCs = store(TableModule.provideConnection(TableModule.provideDataStore()));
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
        ConnectionSource configCs = store(ConfigModule.provideConnection(ConfigModule.provideDataStore()));
        final ConfigServiceFacade.Iface configFacade = ConfigModule.provideConfigServiceFacadeImpl(
                ConfigServiceFacadeImpl_Factory.create(ConfigServiceFacadeImpl_MembersInjector.create(
                        () -> dao(new CashierConfigDao(), configCs), () -> null, () -> null, () -> eventService)).get());
        final ConfigServiceRemote configServiceRemote = ConfigServiceRemote_Factory.create(
                ConfigServiceRemote_MembersInjector.create(() -> configFacade)).get();

        // 帐号库：收银员 7 号
        ConnectionSource accountCs = store(AccountModule.provideConnection(AccountModule.provideDataStore()));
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
        ConnectionSource goodsCs = store(GoodsModule.provideConnection(GoodsModule.provideDataStore()));
        final IGoodsSalePlanCheckService salePlanCheckService = GoodsModule.provideGoodsSalePlanCheckServiceImpl(
                GoodsSalePlanCheckServiceImpl_Factory.create(GoodsSalePlanCheckServiceImpl_MembersInjector.create(
                        () -> dao(new GoodsSalePlanDao(), goodsCs), () -> dao(new GoodsSalePlanTotalDao(), goodsCs),
                        () -> dao(new GoodsSalePlanTimeIntervalDao(), goodsCs), () -> dao(new GoodsSaleStatusDao(), goodsCs),
                        () -> dao(new GoodsSalePlanLogDao(), goodsCs), () -> null, () -> eventService,
                        () -> configFacade)).get());

        // 订单库：OrderModule 所列各表
        ConnectionSource orderCs = store(orderStore());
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

        // 收支库（BookModule 的两张表）；交班模块不在本例，没有已交班的班次
        ConnectionSource bookCs = store(BookModule.provideConnection(BookModule.provideDataStore()));
        final BookOrderDataDao bookOrderDataDao = dao(new BookOrderDataDao(), bookCs);
        final BookOrderPaySeqDao bookOrderPaySeqDao = dao(new BookOrderPaySeqDao(), bookCs);
        bookDataDao = BookDataDao_Factory.create(BookDataDao_MembersInjector.create(() -> bookOrderDataDao,
                () -> bookOrderPaySeqDao)).get();
        final RotaRemoteService noRotas = new RotaRemoteService() {
            @Override
            public boolean isRotaFinished(int poiId, long time) {
                return false;
            }

            @Override
            public Long getLatestRotaTime(int poiId) {
                return null;
            }
        };
        final RemoteRotaService remoteRotaService = RemoteRotaService_Factory.create(
                RemoteRotaService_MembersInjector.create(() -> noRotas)).get();
        final BookDataConvertService convertService = BookDataConvertService_Factory.create(
                BookDataConvertService_MembersInjector.create(() -> bookDataDao, () -> remoteRotaService)).get();
        final BookDataSyncEventService syncEventService = BookDataSyncEventService_Factory.create(
                BookDataSyncEventService_MembersInjector.create(() -> eventService)).get();
        final IBookDataService bookDataService = BookModule.provideBookDataServiceImpl(BookDataServiceImpl_Factory.create(
                BookDataServiceImpl_MembersInjector.create(() -> bookDataDao, () -> bookOrderPaySeqDao, () -> null,
                        () -> convertService, () -> syncEventService)).get());
        // 记账规则（BookModule 提供；本例无规则，收入支出按无规则计）
        orderService.billRemote = BillRemote_Factory.create(BillRemote_MembersInjector.create(
                () -> BookModule.provideIBillingDataServiceImpl(IBillingDataServiceImpl_Factory.create().get()))).get();
        final OrderManageService orderManageService = OrderManageService_Factory.create(
                OrderManageService_MembersInjector.create(() -> orderDao, () -> orderLogDao, () -> orderBaseDao,
                        () -> orderPayDao, () -> orderGoodsDao, () -> accountRemote, () -> null,
                        () -> new OrderInvoiceRemote(), () -> null)).get();
        final BookRemote bookRemote = BookRemote_Factory.create(BookRemote_MembersInjector.create(() -> bookDataService,
                () -> orderManageService, () -> orderLogDao)).get();

        // 局域网推送（无在线设备）、交易事件（异步：打印不在本例，收支经 BookRemote）、管理层与控制器，经 Jetty 的 servlet 对外
        final MessageDao messageDao = new MessageDao();
        messageDao.setConnectionSource(store(PushModule.provideConnection(PushModule.provideDataStore())));
        final PushServer pushServer = PushServer_Factory.create(PushServer_MembersInjector.create(
                () -> LsWebSocketServer_Factory.create(LsWebSocketServer_MembersInjector.create(() -> eventService)).get(),
                () -> LsXmSocketServer_Factory.create(LsXmSocketServer_MembersInjector.create(() -> eventService)).get(),
                () -> messageDao, () -> eventService)).get();
        final IDeviceService noDevices = type -> Collections.<Integer>emptyList();
        final PushSender pushSender = PushSender_Factory.create(
                PushSender_MembersInjector.create(() -> eventService, () -> pushServer, () -> noDevices)).get();
        final PushRemote pushRemote = PushRemote_Factory.create(PushRemote_MembersInjector.create(() -> pushSender)).get();
        // 云端（接单中心）不可达：门店离线时请求在发出前即判为离线（同 HeaderInterceptor），ApiCall 得到 null，取消照常在本地完成
        final CloudApi offlineCloud = (CloudApi) Proxy.newProxyInstance(CloudApi.class.getClassLoader(),
                new Class<?>[]{CloudApi.class}, (proxy, method, args) -> new ApiCall<>(offlineCall()));
        final BookOrderService bookOrderService = BookOrderService_Factory.create(BookOrderService_MembersInjector.create(
                () -> orderDao, () -> orderLogDao, () -> orderBaseDao, () -> orderPayDao, () -> orderGoodsDao,
                () -> accountRemote, () -> orderCalculateService, () -> orderEventService, () -> offlineCloud,
                () -> pushRemote, () -> orderService.sellingOffRemote)).get();
        final TradeEventService tradeEventService = TradeEventService_Factory.create(TradeEventService_MembersInjector.create(
                () -> configServiceRemote, () -> pushRemote, () -> tableRemote, () -> null, () -> bookRemote,
                () -> accountRemote, () -> orderDao, () -> orderGoodsDao, () -> orderCalculateService, () -> null,
                () -> bookOrderService)).get();
        final OrderKdsAdapterService noKds = new OrderKdsAdapterService();
        final SnackOrderManager snackOrderManager = SnackOrderManager_Factory.create(SnackOrderManager_MembersInjector.create(
                () -> orderManageService, () -> pushRemote, () -> orderService, () -> tradeEventService, () -> noKds,
                () -> null)).get();
        bookOrderManager = BookOrderManager_Factory.create(BookOrderManager_MembersInjector.create(
                () -> orderManageService, () -> pushRemote, () -> orderService, () -> tradeEventService, () -> noKds,
                () -> orderBaseDao, () -> orderDao, () -> orderService.sellingOffRemote, () -> orderEventService,
                () -> bookOrderService, () -> null, () -> configServiceRemote, () -> snackOrderManager)).get();
        final BookOrderController bookOrderController = BookOrderController_Factory.create(
                BookOrderController_MembersInjector.create(() -> bookOrderManager)).get();

        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        server.addConnector(connector);
        ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        handler.addFilter(new FilterHolder(new ExceptionHandlerFilter()), "/*", EnumSet.of(DispatcherType.REQUEST));
        handler.addFilter(new FilterHolder(new RequestContextFilter()), "/*", EnumSet.of(DispatcherType.REQUEST));
        handler.addServlet(new ServletHolder(ApiV1OrderBookSnackCheckoutServlet_Factory.create(
                ApiV1OrderBookSnackCheckoutServlet_MembersInjector.create(() -> bookOrderController)).get()),
                "/api/v1/order/book/snack/checkout");
        handler.addServlet(new ServletHolder(ApiV1OrderBookSnackCancelServlet_Factory.create(
                ApiV1OrderBookSnackCancelServlet_MembersInjector.create(() -> bookOrderController)).get()),
                "/api/v1/order/book/snack/cancel");
        server.setHandler(handler);
        server.start();
        port = connector.getLocalPort();
    }

    private ConnectionSource store(ConnectionSource cs) {
        stores.add(cs);
        return cs;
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

    private JsonObject post(String path, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
        conn.setRequestProperty("Expect-Content-Type", "application/json");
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

    @SuppressWarnings("unchecked")
    private static <T> Call<T> offlineCall() {
        return (Call<T>) Proxy.newProxyInstance(Call.class.getClassLoader(), new Class<?>[]{Call.class},
                (proxy, method, args) -> {
                    throw new CloudOfflineException();
                });
    }

    /**
     * 接单中心送来的预点单：快餐、预点餐来源、预订成功、已在线支付，菜品一道
     */
    private String acceptBookOrder() throws Exception {
        OrderBase base = new OrderBase();
        base.setOrderId("book-1");
        base.setPoiId(9);
        base.setBusinessType(OrderBusinessTypeEnum.FAST_FOOD.getType());
        base.setType(OrderTypeEnum.TAKE_OUT.getType());
        base.setSource(OrderSourceEnum.PRE_DC.getSource());
        base.setStatus(OrderStatusEnum.CREATED.getStatus());
        base.setBookStatus(OrderBookStatusEnum.BOOK_START.getStatus());
        base.setBookTime(System.currentTimeMillis() + 3_600_000L);
        base.setTableType(0);
        base.setCustomerCount(1);
        Order order = new Order();
        order.setOrderId("book-1");
        order.setOrderVersion(1);
        order.setPoiId(9);
        order.setBase(base);
        order.setGoods(new ArrayList<>());
        OrderGoods goods = dish("g1", 11L, "宫保鸡丁", null, 2800L, 1);
        goods.setStatus(GoodsStatusEnum.ORDER.getType());
        order.getGoods().add(goods);
        OrderPay pay = new OrderPay();
        pay.setPayNo("pay-1");
        pay.setTradeNo("trade-1");
        pay.setType(OrderPayTypeEnum.PAY.getCode());
        pay.setStatus(OrderPayStatusEnum.PAID.getStatus());
        pay.setPayType(3);
        pay.setPayTypeName("微信");
        pay.setPayed(2800L);
        pay.setCreatedTime(System.currentTimeMillis());
        order.setPays(new ArrayList<>());
        order.getPays().add(pay);
        bookOrderManager.snackAccept(order, new BaseParam(0, 0, DeviceType.MASTER_POS));
        return order.getOrderId();
    }

    @Test
    public void checkingOutAPaidBookOrderSettlesItAndBooksTheIncome() throws Exception {
        String orderId = acceptBookOrder();

        JsonObject resp = post("/api/v1/order/book/snack/checkout", "{\"orderId\":\"" + orderId + "\"}");
        assertEquals(resp.toString(), 0, resp.get("code").getAsInt());
        JsonObject data = resp.getAsJsonObject("data");
        assertEquals(orderId, data.get("orderId").getAsString());

        OrderDO settled = orderDao.query(orderId);
        assertEquals(OrderStatusEnum.SETTLED.getStatus(), settled.getBase().getStatus());
        assertEquals(OrderBookStatusEnum.BOOK_DONE.getStatus(), settled.getBase().getBookStatus());
        assertEquals(settled.getBase().getOrderVersion().intValue(), data.get("orderVersion").getAsInt());
        assertEquals(Integer.valueOf(7), settled.getBase().getCashier());
        boolean logged = false;
        for (OrderLogDO log : orderLogDao.queryByOrderId(orderId)) {
            if (OrderLogConstant.OrderLogTypeEnum.ORDER_SETTLED.getCode().equals(log.getType())) {
                assertEquals("张三", log.getOperatorName());
                logged = true;
            }
        }
        assertTrue(logged);

        // 结账事件异步：收支账单记下实收与收银员
        BookOrderDataDO bill = null;
        for (int i = 0; i < 50 && bill == null; i++) {
            Thread.sleep(100);
            bill = bookDataDao.queryLastOrderData(orderId);
        }
        assertNotNull(bill);
        assertEquals(Long.valueOf(2800L), bill.getRealMoney());
        assertEquals("张三", bill.getOperatorName());
        assertEquals(OrderSourceEnum.POS.getSource(), bill.getSource());
        assertEquals(1, bookDataDao.queryPaySeqs(orderId, bill.getOrderVersion()).size());
    }

    @Test
    public void cancellingABookOrderRefundsItsPayAndCancelsItOnce() throws Exception {
        String orderId = acceptBookOrder();

        JsonObject resp = post("/api/v1/order/book/snack/cancel?orderId=" + orderId + "&reason=guest", "");
        assertEquals(resp.toString(), 0, resp.get("code").getAsInt());
        JsonObject base = resp.getAsJsonObject("data").getAsJsonObject("order").getAsJsonObject("base");
        assertEquals(OrderBookStatusEnum.BOOK_CANCEL.getStatus().intValue(), base.get("bookStatus").getAsInt());

        OrderDO cancelled = orderDao.query(orderId);
        assertEquals(cancelled.getBase().getOrderVersion().intValue(),
                resp.getAsJsonObject("data").getAsJsonObject("order").get("orderVersion").getAsInt());
        assertEquals(OrderStatusEnum.CANCELED.getStatus(), cancelled.getBase().getStatus());
        assertEquals(OrderBookStatusEnum.BOOK_CANCEL.getStatus(), cancelled.getBase().getBookStatus());
        assertEquals(GoodsStatusEnum.CANCEL.getType(), cancelled.getGoods().get(0).getStatus());
        // 原支付之外记一笔退款
        assertEquals(2, cancelled.getPays().size());

        JsonObject again = post("/api/v1/order/book/snack/cancel?orderId=" + orderId + "&reason=guest", "");
        assertEquals(ExceptionCode.ORDER_CHECKOUT_ALREADY_CANCELED.getCode(), again.get("code").getAsInt());
    }

    @Test
    public void checkingOutAnUnknownOrderGetsTheOrderError() throws Exception {
        JsonObject resp = post("/api/v1/order/book/snack/checkout", "{\"orderId\":\"no-such-order\"}");
        assertEquals(ExceptionCode.ORDER_ID_IS_NULL.getCode(), resp.get("code").getAsInt());
    }
}
