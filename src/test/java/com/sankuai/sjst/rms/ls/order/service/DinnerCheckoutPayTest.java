package com.sankuai.sjst.rms.ls.order.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.rmsconfig.config.thrift.model.business.CommonBusinessSettingTO;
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
import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.config.db.dao.CashierConfigDao;
import com.sankuai.sjst.rms.ls.config.domain.CashierConfigDO;
import com.sankuai.sjst.rms.ls.config.service.IBillingDataServiceImpl;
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
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountDO;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountDao;
import com.sankuai.sjst.rms.ls.login.service.IDeviceService;
import com.sankuai.sjst.rms.ls.login.service.account.AccountServiceFacade;
import com.sankuai.sjst.rms.ls.login.service.account.AccountServiceFacade_Factory;
import com.sankuai.sjst.rms.ls.login.service.account.AccountServiceFacade_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.account.PasswordService;
import com.sankuai.sjst.rms.ls.login.service.account.PasswordService_Factory;
import com.sankuai.sjst.rms.ls.login.service.account.PasswordService_MembersInjector;
import com.sankuai.sjst.rms.ls.login.db.dao.IDCardInfoDao;
import com.sankuai.sjst.rms.ls.login.thrift.AccountServiceThrift_Factory;
import com.sankuai.sjst.rms.ls.login.thrift.AccountServiceThrift_MembersInjector;
import com.sankuai.sjst.rms.ls.login.thrift.service.IAccountServiceThrift;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOfflineCancelServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOfflineCancelServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOfflineSaveServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayOfflineSaveServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPaySaveOfflineServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayVoucherServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPayVoucherServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderVoucherController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderVoucherController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderPaySaveOfflineServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerCheckoutServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersDinnerCheckoutServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.DinnerOrderController;
import com.sankuai.sjst.rms.ls.order.api.DinnerOrderController_Factory;
import com.sankuai.sjst.rms.ls.order.api.DinnerOrderController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderPayController;
import com.sankuai.sjst.rms.ls.order.api.OrderPayController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderPayController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.RefundWayEnum;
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
import com.sankuai.sjst.rms.ls.order.manager.OrderVoucherManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.OrderManager_MembersInjector;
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
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.to.AccountingPayReq;
import com.sankuai.sjst.rms.ls.order.to.OfflineVoucherPayReq;
import com.sankuai.sjst.rms.ls.order.to.OpenTableTradeReq;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderOnlineRefundTO;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.PayCancelReq;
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
import com.sankuai.sjst.rms.ls.table.common.OpenTableType;
import com.sankuai.sjst.rms.ls.table.common.TableShowStatus;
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
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import javax.servlet.DispatcherType;
import javax.servlet.http.HttpServlet;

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
 * 堂食付款与结账：订单、桌台、配置、帐号、推送各库按各自 Module 建在 SQLite 上，支付与结账的服务、控制器、servlet 经依赖注入
 * 生成的工厂接起，请求走 127.0.0.1 上的 Jetty。桌台 A1 上已下单 40 元（宫保鸡丁 28 元、可乐两杯各 6 元），门店设了结账自动清台
 */
public class DinnerCheckoutPayTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private OrderDao orderDao;

    private OrderPayDao orderPayDao;

    private TableService.Iface tableService;

    private OrderTableService orderTableService;

    private Server server;

    private int port;

    private String orderId;

    @After
    public void tearDown() throws Exception {
        server.stop();
        MasterPosContext.reset();
    }

    @Before
    public void setUp() throws Exception {
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        MasterPosContext.User user = new MasterPosContext.User();
        user.setPoiId(9);
        MasterPosContext.setUser(user);

        ConnectionSource tableCs = TableModule.provideConnection(TableModule.provideDataStore());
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
        tableService = TableModule.provideTableServiceImpl(TableServiceImpl_Factory.create(
                TableServiceImpl_MembersInjector.create(() -> activityDao, () -> tableDao, () -> areaDao,
                        () -> waiterTablesDao, () -> cache, () -> activityEventService)).get());
        final TableRemote tableRemote = TableRemote_Factory.create(TableRemote_MembersInjector.create(() -> tableService)).get();

        // 配置库：营业设置“结账后自动清台”
        final IEventService eventService = CommonModule.provideEventServiceImpl(new EventServiceImpl());
        ConnectionSource configCs = ConfigModule.provideConnection(ConfigModule.provideDataStore());
        final CashierConfigDao cashierConfigDao = dao(new CashierConfigDao(), configCs);
        CashierConfigDO businessSetting = new CashierConfigDO();
        businessSetting.setModule(ConfigModuleEnum.POS_BUSINESS_SETTING.getModule());
        businessSetting.setContent(GsonUtil.t2Json(new CommonBusinessSettingTO().setAutoCleanTable(1)));
        businessSetting.setCv(1L);
        cashierConfigDao.save(businessSetting);
        // 支付方式：20 号为 10 元现金代金券（实收 8 元）
        CashierConfigDO payments = new CashierConfigDO();
        payments.setModule(ConfigModuleEnum.POS_PAYMENT.getModule());
        payments.setContent("{\"posPaymentList\":[{\"no\":20,\"name\":\"10元代金券\",\"paymentForm\":1,"
                + "\"voucher\":{\"faceValue\":1000,\"income\":800}}]}");
        payments.setCv(1L);
        cashierConfigDao.save(payments);
        final ConfigServiceFacade.Iface configFacade = ConfigModule.provideConfigServiceFacadeImpl(
                ConfigServiceFacadeImpl_Factory.create(ConfigServiceFacadeImpl_MembersInjector.create(
                        () -> cashierConfigDao, () -> null, () -> null, () -> eventService)).get());
        final ConfigServiceRemote configServiceRemote = ConfigServiceRemote_Factory.create(
                ConfigServiceRemote_MembersInjector.create(() -> configFacade)).get();

        // 帐号库：收银员 7 号
        ConnectionSource accountCs = AccountModule.provideConnection(AccountModule.provideDataStore());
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
        ConnectionSource goodsCs = GoodsModule.provideConnection(GoodsModule.provideDataStore());
        final IGoodsSalePlanCheckService salePlanCheckService = GoodsModule.provideGoodsSalePlanCheckServiceImpl(
                GoodsSalePlanCheckServiceImpl_Factory.create(GoodsSalePlanCheckServiceImpl_MembersInjector.create(
                        () -> dao(new GoodsSalePlanDao(), goodsCs), () -> dao(new GoodsSalePlanTotalDao(), goodsCs),
                        () -> dao(new GoodsSalePlanTimeIntervalDao(), goodsCs), () -> dao(new GoodsSaleStatusDao(), goodsCs),
                        () -> dao(new GoodsSalePlanLogDao(), goodsCs), () -> null, () -> eventService,
                        () -> configFacade)).get());

        ConnectionSource orderCs = orderStore();
        final OrderBaseDao orderBaseDao = dao(new OrderBaseDao(), orderCs);
        final OrderGoodsDao orderGoodsDao = dao(new OrderGoodsDao(), orderCs);
        orderPayDao = dao(new OrderPayDao(), orderCs);
        final OrderDiscountDao orderDiscountDao = dao(new OrderDiscountDao(), orderCs);
        final OrderStaffDao orderStaffDao = dao(new OrderStaffDao(), orderCs);
        final OrderBatchDao orderBatchDao = dao(new OrderBatchDao(), orderCs);
        final OrderServiceFeeDao orderServiceFeeDao = dao(new OrderServiceFeeDao(), orderCs);
        final OrderThirdDao orderThirdDao = dao(new OrderThirdDao(), orderCs);
        final OrderLogDao orderLogDao = dao(new OrderLogDao(), orderCs);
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
        final OrderEventService orderEventService = OrderEventService_Factory.create(
                OrderEventService_MembersInjector.create(() -> eventService, () -> null)).get();

        OrderService orderService = new OrderService();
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
        orderService.sellingOffRemote = SellingOffRemote_Factory.create(
                SellingOffRemote_MembersInjector.create(() -> salePlanCheckService)).get();
        orderService.billRemote = BillRemote_Factory.create(
                BillRemote_MembersInjector.create(IBillingDataServiceImpl::new)).get();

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

        // 局域网推送（无在线设备）；交易事件的账本、打印、会员不在本例（收支中心的账本由预订部分接）
        final MessageDao messageDao = new MessageDao();
        messageDao.setConnectionSource(PushModule.provideConnection(PushModule.provideDataStore()));
        final PushServer pushServer = PushServer_Factory.create(PushServer_MembersInjector.create(
                () -> LsWebSocketServer_Factory.create(LsWebSocketServer_MembersInjector.create(() -> eventService)).get(),
                () -> LsXmSocketServer_Factory.create(LsXmSocketServer_MembersInjector.create(() -> eventService)).get(),
                () -> messageDao, () -> eventService)).get();
        final IDeviceService noDevices = type -> Collections.<Integer>emptyList();
        final PushSender pushSender = PushSender_Factory.create(
                PushSender_MembersInjector.create(() -> eventService, () -> pushServer, () -> noDevices)).get();
        final PushRemote pushRemote = PushRemote_Factory.create(PushRemote_MembersInjector.create(() -> pushSender)).get();
        final BookRemote bookRemote = BookRemote_Factory.create(
                BookRemote_MembersInjector.create(() -> null, () -> null, () -> orderLogDao)).get();
        final TradeEventService tradeEventService = TradeEventService_Factory.create(TradeEventService_MembersInjector.create(
                () -> configServiceRemote, () -> pushRemote, () -> tableRemote, () -> null, () -> bookRemote,
                () -> accountRemote, () -> orderDao, () -> orderGoodsDao, () -> orderCalculateService, () -> null,
                () -> null)).get();
        final OrderManager orderManager = OrderManager_Factory.create(OrderManager_MembersInjector.create(
                () -> null, () -> pushRemote, () -> orderService, () -> tradeEventService, () -> null)).get();
        final DinnerOrderController dinnerOrderController = DinnerOrderController_Factory.create(
                DinnerOrderController_MembersInjector.create(() -> tableRemote, () -> orderService, () -> tradeEventService,
                        () -> pushRemote, () -> null, () -> orderManager, () -> null)).get();
        final OrderPayController orderPayController = OrderPayController_Factory.create(
                OrderPayController_MembersInjector.create(() -> orderPayService, () -> pushRemote)).get();

        OrderVoucherService orderVoucherService = new OrderVoucherService();
        orderVoucherService.orderBaseDao = orderBaseDao;
        orderVoucherService.orderPayDao = orderPayDao;
        orderVoucherService.orderDao = orderDao;
        orderVoucherService.configServiceRemote = configServiceRemote;
        orderVoucherService.accountRemote = accountRemote;
        orderVoucherService.orderEventService = orderEventService;
        orderVoucherService.orderCalculateService = orderCalculateService;
        orderVoucherService.orderService = orderService;
        final OrderVoucherManager orderVoucherManager = new OrderVoucherManager();
        orderVoucherManager.orderVoucherService = orderVoucherService;
        orderVoucherManager.pushRemote = pushRemote;

        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        server.addConnector(connector);
        ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        handler.addFilter(new FilterHolder(new ExceptionHandlerFilter()), "/*", EnumSet.of(DispatcherType.REQUEST));
        handler.addFilter(new FilterHolder(new RequestContextFilter()), "/*", EnumSet.of(DispatcherType.REQUEST));
        serve(handler, "/api/v1/order/pay/save-offline", ApiV1OrderPaySaveOfflineServlet_Factory.create(
                ApiV1OrderPaySaveOfflineServlet_MembersInjector.create(() -> orderPayController)).get());
        serve(handler, "/api/v1/order/pay/offline/save", ApiV1OrderPayOfflineSaveServlet_Factory.create(
                ApiV1OrderPayOfflineSaveServlet_MembersInjector.create(() -> orderPayController)).get());
        serve(handler, "/api/v1/order/pay/offline/cancel", ApiV1OrderPayOfflineCancelServlet_Factory.create(
                ApiV1OrderPayOfflineCancelServlet_MembersInjector.create(() -> orderPayController)).get());
        serve(handler, "/api/v1/order/pay/cancel", ApiV1OrderPayCancelServlet_Factory.create(
                ApiV1OrderPayCancelServlet_MembersInjector.create(() -> orderPayController)).get());
        serve(handler, "/api/v1/orders/dinner/checkout", ApiV1OrdersDinnerCheckoutServlet_Factory.create(
                ApiV1OrdersDinnerCheckoutServlet_MembersInjector.create(() -> dinnerOrderController)).get());
        serve(handler, "/api/v1/order/pay/voucher", ApiV1OrderPayVoucherServlet_Factory.create(
                ApiV1OrderPayVoucherServlet_MembersInjector.create(() -> OrderVoucherController_Factory.create(
                        OrderVoucherController_MembersInjector.create(() -> orderVoucherManager)).get())).get());
        server.setHandler(handler);
        server.start();
        port = connector.getLocalPort();

        // 开台并下单：服务层走已接好的开台、下单（其 HTTP 路径由下单的测试覆盖）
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
        OpenTableTradeReq openTableReq = new OpenTableTradeReq();
        openTableReq.setTableId(101L);
        openTableReq.setCustomerCount(2);
        BaseParam baseParam = new BaseParam(3, 7, DeviceType.MASTER_POS);
        orderId = orderTableService.dinnerCreate(openTableReq, OpenTableType.OPEN_TABLE, baseParam).getOrderId();
        Order order = OrderBOTransHelper.do2Bo(orderDao.query(orderId));
        order.setGoods(new ArrayList<>());
        order.getGoods().add(dish("g1", 11L, "宫保鸡丁", 2800L, 1));
        order.getGoods().add(dish("g2", 22L, "可乐", 600L, 2));
        orderManager.ordering(new OrderTO().setOrder(order), baseParam);
    }

    private static void serve(ServletContextHandler handler, String path, HttpServlet servlet) {
        handler.addServlet(new ServletHolder(servlet), path);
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

    private static OrderGoods dish(String no, long skuId, String name, long price, int count) {
        OrderGoods goods = new OrderGoods();
        goods.setNo(no);
        goods.setParentNo(no);
        goods.setSpuId(skuId * 10);
        goods.setSkuId(skuId);
        goods.setName(name);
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

    private static OrderPay cash(long payed) {
        OrderPay pay = new OrderPay();
        pay.setPayType(PayMethodTypeEnum.CASHIER.getCode());
        pay.setPayTypeName("现金");
        pay.setType(OrderPayTypeEnum.PAY.getCode());
        pay.setStatus(OrderPayStatusEnum.PAID.getStatus());
        pay.setPayed(payed);
        return pay;
    }

    private int version() throws Exception {
        return orderDao.queryBase(orderId).getOrderVersion();
    }

    /** 端上的现金支付：整单带着现金付款单存为线下支付 */
    private JsonObject payCash(long payed) throws Exception {
        Order order = new Order();
        order.setOrderId(orderId);
        order.setOrderVersion(version());
        order.setPays(new ArrayList<>());
        order.getPays().add(cash(payed));
        return post("/api/v1/order/pay/save-offline", GsonUtil.t2Json(new OrderTO().setOrder(order)));
    }

    private JsonObject checkout() throws Exception {
        Order order = new Order();
        order.setOrderId(orderId);
        order.setOrderVersion(version());
        order.setBase(new OrderBase());
        return post("/api/v1/orders/dinner/checkout", GsonUtil.t2Json(new OrderTO().setOrder(order)));
    }

    /** 端上看到的桌台状态（按区域取桌台，同桌台页） */
    private int tableStatus() throws Exception {
        return orderTableService.getAreaTables(9, Collections.singletonList(1)).getAreaTables().get(0)
                .getTableComboTOList().get(0).getShowStatus();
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

    @Test
    public void payInCashThenCheckOutSettlesTheOrderAndFreesTheTable() throws Exception {
        assertEquals(TableShowStatus.TO_BE_CHECKOUT.getStatus(), tableStatus());
        JsonObject paid = payCash(4000L);
        assertEquals(paid.toString(), 0, paid.get("code").getAsInt());
        OrderBaseDO base = orderDao.queryBase(orderId);
        assertEquals(4000L, base.getPayed().longValue());
        assertEquals(base.getOrderVersion().intValue(), paid.getAsJsonObject("data").get("orderVersion").getAsInt());
        OrderPayDO stored = orderPayDao.queryByOrderId(orderId).get(0);
        assertEquals(OrderPayStatusEnum.PAID.getStatus(), stored.getStatus());
        assertTrue(stored.getPayNo() != null && !stored.getPayNo().isEmpty());

        JsonObject checkedOut = checkout();
        assertEquals(checkedOut.toString(), 0, checkedOut.get("code").getAsInt());
        assertTrue(checkedOut.get("data").getAsBoolean());
        assertEquals(OrderStatusEnum.SETTLED.getStatus(), orderDao.queryBase(orderId).getStatus());
        assertTrue(orderPayDao.queryByOrderId(orderId).get(0).getSettled());
        // 结账事件异步清台
        long deadline = System.currentTimeMillis() + 10000;
        while (tableStatus() != TableShowStatus.FREE.getStatus() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertEquals(TableShowStatus.FREE.getStatus(), tableStatus());
    }

    @Test
    public void checkoutWithTooLittlePaidGetsTheShortfallAndKeepsTheOrderOpen() throws Exception {
        assertEquals(0, payCash(3000L).get("code").getAsInt());
        JsonObject refused = checkout();
        assertEquals(ExceptionCode.ORDER_CHECKOUT_ORDER_MODIFY_PAYED_NOT_ENOUGH.getCode(), refused.get("code").getAsInt());
        assertTrue(refused.toString(), refused.get("message").getAsString().contains("10.0"));
        assertEquals(OrderStatusEnum.ORDERED.getStatus(), orderDao.queryBase(orderId).getStatus());
        assertEquals(TableShowStatus.TO_BE_CHECKOUT.getStatus(), tableStatus());
    }
    @Test
    public void bookkeepingPayIsSavedPaidAndItsCancelRemovesTheUnsettledPay() throws Exception {
        AccountingPayReq req = new AccountingPayReq();
        req.setOrderId(orderId);
        req.setOrderVersion(version());
        req.setOrderPays(new ArrayList<>());
        OrderPay debt = cash(1500L);
        debt.setPayType(PayMethodTypeEnum.DEBTOR_PAY.getCode());
        req.getOrderPays().add(debt);
        JsonObject saved = post("/api/v1/order/pay/offline/save", GsonUtil.t2Json(req));
        assertEquals(saved.toString(), 0, saved.get("code").getAsInt());
        JsonObject savedPay = saved.getAsJsonObject("data").getAsJsonArray("orderPays").get(0).getAsJsonObject();
        String tradeNo = savedPay.get("tradeNo").getAsString();
        assertEquals(OrderPayStatusEnum.PAID.getStatus().intValue(), savedPay.get("status").getAsInt());
        assertEquals("张三", savedPay.get("operatorName").getAsString());
        assertEquals(1500L, orderDao.queryBase(orderId).getPayed().longValue());

        // 同一流水再记一次：改金额，不新增
        debt.setTradeNo(tradeNo);
        debt.setPayed(2000L);
        req.setOrderVersion(version());
        assertEquals(0, post("/api/v1/order/pay/offline/save", GsonUtil.t2Json(req)).get("code").getAsInt());
        assertEquals(1, orderPayDao.queryByOrderId(orderId).size());
        assertEquals(2000L, orderDao.queryBase(orderId).getPayed().longValue());

        JsonObject cancelled = post("/api/v1/order/pay/offline/cancel", GsonUtil.t2Json(req));
        assertEquals(cancelled.toString(), 0, cancelled.get("code").getAsInt());
        assertTrue(orderPayDao.queryByOrderId(orderId).isEmpty());
        assertEquals(0L, orderDao.queryBase(orderId).getPayed().longValue());
    }

    @Test
    public void manualRefundOfTheCashPayLeavesNothingPaid() throws Exception {
        assertEquals(0, payCash(4000L).get("code").getAsInt());
        OrderPayDO cash = orderPayDao.queryByOrderId(orderId).get(0);
        OrderOnlineRefundTO refund = new OrderOnlineRefundTO();
        refund.setOrderPayId(cash.getId());
        refund.setAmount(4000L);
        refund.setRefundWay(RefundWayEnum.MANUAL.getType());
        refund.setStatus(OrderPayStatusEnum.CANCEL.getStatus());
        refund.setRefundReason("点错了");
        PayCancelReq req = new PayCancelReq();
        req.setOrderId(orderId);
        req.setOrderVersion(version() - 1);
        req.setOrderOnlineRefundTOs(Collections.singletonList(refund));
        // 版本不符：不退
        JsonObject stale = post("/api/v1/order/pay/cancel", GsonUtil.t2Json(req));
        assertEquals(ExceptionCode.ORDER_VERSION_ILLEGAL.getCode(), stale.get("code").getAsInt());

        req.setOrderVersion(version());
        JsonObject cancelled = post("/api/v1/order/pay/cancel", GsonUtil.t2Json(req));
        assertEquals(cancelled.toString(), 0, cancelled.get("code").getAsInt());
        JsonObject refundPay = cancelled.getAsJsonObject("data").getAsJsonArray("orderPays").get(0).getAsJsonObject();
        assertEquals(OrderPayTypeEnum.REFUND.getCode().intValue(), refundPay.get("type").getAsInt());
        assertEquals(PayMethodTypeEnum.CASHIER.getCode(), refundPay.get("payType").getAsInt());
        assertEquals("点错了", refundPay.get("reason").getAsString());
        assertEquals(0L, orderDao.queryBase(orderId).getPayed().longValue());
        assertEquals(ExceptionCode.ORDER_CHECKOUT_ORDER_MODIFY_PAYED_NOT_ENOUGH.getCode(), checkout().get("code").getAsInt());
    }

    @Test
    public void payingAnUnknownOrderGetsOrderNotFound() throws Exception {
        Order order = new Order();
        order.setOrderId("no-such-order");
        order.setPays(Collections.singletonList(cash(100L)));
        JsonObject cashPay = post("/api/v1/order/pay/save-offline", GsonUtil.t2Json(new OrderTO().setOrder(order)));
        assertEquals(ExceptionCode.ORDER_IS_NULL.getCode(), cashPay.get("code").getAsInt());
        AccountingPayReq req = new AccountingPayReq();
        req.setOrderId("no-such-order");
        req.setOrderPays(Collections.singletonList(cash(100L)));
        assertEquals(ExceptionCode.ORDER_IS_NULL.getCode(),
                post("/api/v1/order/pay/offline/save", GsonUtil.t2Json(req)).get("code").getAsInt());
        assertTrue(orderPayDao.queryByOrderId("no-such-order").isEmpty());
    }
    @Test
    public void cashVoucherPaysItsFaceValueAndTooManyVouchersAreRefused() throws Exception {
        OfflineVoucherPayReq req = new OfflineVoucherPayReq();
        req.setOrderId(orderId);
        req.setOrderVersion(version());
        req.setPayType(20);
        req.setCount(101);
        assertEquals(ExceptionCode.ORDER_PAY_VOUCHER_NUM_ERROR.getCode(),
                post("/api/v1/order/pay/voucher", GsonUtil.t2Json(req)).get("code").getAsInt());

        req.setCount(2);
        JsonObject paid = post("/api/v1/order/pay/voucher", GsonUtil.t2Json(req));
        assertEquals(paid.toString(), 0, paid.get("code").getAsInt());
        assertEquals(2000L, orderDao.queryBase(orderId).getPayed().longValue());
        List<OrderPayDO> pays = orderPayDao.queryByOrderId(orderId);
        assertEquals(2, pays.size());
        assertEquals(pays.get(0).getTradeNo(), pays.get(1).getTradeNo());
        assertEquals(PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType().intValue(),
                OrderBOTransHelper.payDo2Bo(pays.get(0)).getPayDetailType());
    }
}
