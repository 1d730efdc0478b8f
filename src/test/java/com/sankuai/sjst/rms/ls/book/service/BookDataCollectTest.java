/*
 * Builds the order, account, config and book stores on SQLite through the module providers and the
 * generated _Factory and _MembersInjector classes, wiring each dependency as a lambda and giving
 * null where the tested path does not use it. Each test saves orders straight through OrderDao,
 * together with a settled log by operator 7, and then fires a checkout event at BookRemote.
 * BookRemote loads the order and hands settled ones to the book data service, which writes the
 * bill and pay sequence rows and posts a BookDataSyncEvent. A stub rota service treats every time
 * up to ROTA_END as a closed shift, and that choice drives the strike and skip-strike flags.
 * tearDown closes every store and resets the static user.
 */
package com.sankuai.sjst.rms.ls.book.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.j256.ormlite.support.ConnectionSource;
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
import com.sankuai.sjst.rms.ls.book.common.IncomeTypeEnum;
import com.sankuai.sjst.rms.ls.book.common.Whether;
import com.sankuai.sjst.rms.ls.book.db.dao.BookDataDao;
import com.sankuai.sjst.rms.ls.book.db.dao.BookDataDao_Factory;
import com.sankuai.sjst.rms.ls.book.db.dao.BookDataDao_MembersInjector;
import com.sankuai.sjst.rms.ls.book.db.dao.BookOrderDataDao;
import com.sankuai.sjst.rms.ls.book.db.dao.BookOrderPaySeqDao;
import com.sankuai.sjst.rms.ls.book.domain.BookOrderDataDO;
import com.sankuai.sjst.rms.ls.book.domain.BookOrderPaySeqDO;
import com.sankuai.sjst.rms.ls.book.interfaces.IBookDataService;
import com.sankuai.sjst.rms.ls.book.remote.RemoteRotaService;
import com.sankuai.sjst.rms.ls.book.remote.RemoteRotaService_Factory;
import com.sankuai.sjst.rms.ls.book.remote.RemoteRotaService_MembersInjector;
import com.sankuai.sjst.rms.ls.book.sync.BookDataSyncEvent;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.db.dao.CommonDao;
import com.sankuai.sjst.rms.ls.common.db.interceptor.CommonInterceptor;
import com.sankuai.sjst.rms.ls.common.event.EventListener;
import com.sankuai.sjst.rms.ls.common.event.EventServiceImpl;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.config.db.dao.CashierConfigDao;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl_Factory;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.login.db.dao.IDCardInfoDao;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountDO;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountDao;
import com.sankuai.sjst.rms.ls.login.service.account.AccountServiceFacade;
import com.sankuai.sjst.rms.ls.login.service.account.AccountServiceFacade_Factory;
import com.sankuai.sjst.rms.ls.login.service.account.AccountServiceFacade_MembersInjector;
import com.sankuai.sjst.rms.ls.login.service.account.PasswordService;
import com.sankuai.sjst.rms.ls.login.service.account.PasswordService_Factory;
import com.sankuai.sjst.rms.ls.login.service.account.PasswordService_MembersInjector;
import com.sankuai.sjst.rms.ls.login.thrift.AccountServiceThrift_Factory;
import com.sankuai.sjst.rms.ls.login.thrift.AccountServiceThrift_MembersInjector;
import com.sankuai.sjst.rms.ls.login.thrift.service.IAccountServiceThrift;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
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
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLogDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderServiceFeeDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderStaffDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderThirdDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderBatchDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDiscountDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderLogDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderServiceFeeDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderStaffDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderThirdDO;
import com.sankuai.sjst.rms.ls.order.event.CheckoutEvent;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.BookRemote;
import com.sankuai.sjst.rms.ls.order.remote.BookRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.BookRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.OrderInvoiceRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderManageService;
import com.sankuai.sjst.rms.ls.order.service.OrderManageService_Factory;
import com.sankuai.sjst.rms.ls.order.service.OrderManageService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.rota.interfaces.RotaRemoteService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 结账记收支：订单库、帐号库、收支库按各自 Module 建在 SQLite 上，BookRemote（结账事件的收支处理）经订单详情把已结账的订单交给
 * 收支数据服务；记下账单（操作人、来源、实收）与已支付的流水（收款、找零为退款），发布账单变更事件；再记同一版本时替换；
 * 反结账后再结账，上次结账若在已交班的班次里则不需上游红冲；未结账的订单不记
 */
public class BookDataCollectTest {

    /**
     * The shift boundary the stub rota service uses: times at or before it are in a closed shift,
     * later ones in an open shift. Checkout and pay times are set relative to it.
     */
    private static final long ROTA_END = 1_700_000_000_000L;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Every connection source opened in setUp goes through store and is kept here, so tearDown can
     * close each of them.
     */
    private final List<ConnectionSource> stores = new ArrayList<>();

    private OrderDao orderDao;

    private OrderLogDao orderLogDao;

    private BookRemote bookRemote;

    private IBookDataService bookDataService;

    private BookDataDao bookDataDao;

    private BookOrderDataDao bookOrderDataDao;

    /**
     * Order ids of received BookDataSyncEvents, in arrival order.
     */
    private final List<String> syncEvents = new ArrayList<>();

    /**
     * Made with a count of 1 in setUp and counted down on the first event; the first test waits on
     * it for up to 5 seconds before reading syncEvents.
     */
    private CountDownLatch eventPosted;

    @After
    public void tearDown() {
        for (ConnectionSource cs : stores) {
            cs.closeQuietly();
        }
        // setUp sets a static user, so it is reset here to keep it out of other tests.
        MasterPosContext.reset();
    }

    @Before
    public void setUp() throws Exception {
        // The host file path is set before any module builds its data store.
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        // Poi 9 matches the poi of every saved order and of the offline account.
        MasterPosContext.User user = new MasterPosContext.User();
        user.setPoiId(9);
        MasterPosContext.setUser(user);

        // The listener is registered before any service that posts events is built, so the first
        // event cannot be missed.
        final IEventService eventService = CommonModule.provideEventServiceImpl(new EventServiceImpl());
        eventPosted = new CountDownLatch(1);
        eventService.addEventListener(BookDataSyncEvent.class, new EventListener<BookDataSyncEvent>() {
            @Override
            public void onEvent(BookDataSyncEvent event) {
                syncEvents.add(event.getOrderId());
                eventPosted.countDown();
            }
        });
        // Config store and facade: the facade gets a CashierConfigDao on this store and the event
        // service, with null for the two dependencies the book path does not use.
        ConnectionSource configCs = store(ConfigModule.provideConnection(ConfigModule.provideDataStore()));
        final ConfigServiceFacade.Iface configFacade = ConfigModule.provideConfigServiceFacadeImpl(
                ConfigServiceFacadeImpl_Factory.create(ConfigServiceFacadeImpl_MembersInjector.create(
                        () -> dao(new CashierConfigDao(), configCs), () -> null, () -> null, () -> eventService)).get());
        // ConfigServiceRemote wraps the facade for OrderDao; the facade itself also feeds the
        // account thrift service below.
        final ConfigServiceRemote configServiceRemote = ConfigServiceRemote_Factory.create(
                ConfigServiceRemote_MembersInjector.create(() -> configFacade)).get();

        // 帐号库：收银员 7 号
        ConnectionSource accountCs = store(AccountModule.provideConnection(AccountModule.provideDataStore()));
        // Account 7 is saved here; the bill's operator name is expected to come from this account,
        // because the settled log saved with each order names operator 7.
        final OfflineAccountDao offlineAccountDao = dao(new OfflineAccountDao(), accountCs);
        OfflineAccountDO account = new OfflineAccountDO();
        account.setMerchantNo("m9");
        account.setLogin("zhang");
        account.setAccountId(7);
        account.setAccountName("张三");
        account.setPoiId(9);
        offlineAccountDao.save(account);
        // The password service reads offline accounts and ID card info from the account store;
        // then come the account facade, the account thrift service and AccountRemote, which
        // OrderManageService uses.
        final PasswordService passwordService = PasswordService_Factory.create(PasswordService_MembersInjector.create(
                () -> null, () -> offlineAccountDao, () -> dao(new IDCardInfoDao(), accountCs))).get();
        final AccountServiceFacade accountServiceFacade = AccountServiceFacade_Factory.create(
                AccountServiceFacade_MembersInjector.create(() -> null, () -> passwordService)).get();
        final IAccountServiceThrift.Iface accountServiceThrift = AccountModule.provideAccountServiceThrift(
                AccountServiceThrift_Factory.create(AccountServiceThrift_MembersInjector.create(() -> configFacade,
                        () -> accountServiceFacade)).get());
        final AccountRemote accountRemote = AccountRemote_Factory.create(
                AccountRemote_MembersInjector.create(() -> accountServiceThrift)).get();

        // 订单库
        ConnectionSource orderCs = store(orderStore());
        // Base, goods and pay DAOs are shared by OrderDao and OrderManageService, so both see the
        // same rows.
        final OrderBaseDao orderBaseDao = dao(new OrderBaseDao(), orderCs);
        final OrderGoodsDao orderGoodsDao = dao(new OrderGoodsDao(), orderCs);
        final OrderPayDao orderPayDao = dao(new OrderPayDao(), orderCs);
        orderLogDao = dao(new OrderLogDao(), orderCs);
        // Arguments follow the generated injector's parameter order; the remaining order DAOs are
        // made on the same order store when asked for.
        orderDao = OrderDao_Factory.create(OrderDao_MembersInjector.create(() -> orderBaseDao, () -> orderPayDao,
                () -> orderGoodsDao, () -> dao(new OrderDiscountDao(), orderCs), () -> dao(new OrderBatchDao(), orderCs),
                () -> orderLogDao, () -> dao(new OrderStaffDao(), orderCs), () -> dao(new OrderServiceFeeDao(), orderCs),
                () -> dao(new OrderThirdDao(), orderCs), () -> configServiceRemote)).get();
        // OrderManageService is what BookRemote uses to load the order detail; the three null
        // providers are dependencies this path does not reach.
        final OrderManageService orderManageService = OrderManageService_Factory.create(
                OrderManageService_MembersInjector.create(() -> orderDao, () -> orderLogDao, () -> orderBaseDao,
                        () -> orderPayDao, () -> orderGoodsDao, () -> accountRemote, () -> null,
                        () -> new OrderInvoiceRemote(), () -> null)).get();

        // 收支库（BookModule 的两张表）；交班模块不在本例：ROTA_END 之前的时刻都在已交班的班次里
        ConnectionSource bookCs = store(BookModule.provideConnection(BookModule.provideDataStore()));
        // Kept in a field because the tests count its bill rows directly.
        bookOrderDataDao = dao(new BookOrderDataDao(), bookCs);
        final BookOrderPaySeqDao bookOrderPaySeqDao = dao(new BookOrderPaySeqDao(), bookCs);
        bookDataDao = BookDataDao_Factory.create(BookDataDao_MembersInjector.create(() -> bookOrderDataDao,
                () -> bookOrderPaySeqDao)).get();
        // Stub rota service: with it, ROTA_END minus 5000 is in a closed shift, while ROTA_END
        // plus 1000 and plus 9000 are in the open one.
        final RotaRemoteService rotas = new RotaRemoteService() {
            @Override
            public boolean isRotaFinished(int poiId, long time) {
                return time <= ROTA_END;
            }

            @Override
            public Long getLatestRotaTime(int poiId) {
                return ROTA_END;
            }
        };
        final RemoteRotaService remoteRotaService = RemoteRotaService_Factory.create(
                RemoteRotaService_MembersInjector.create(() -> rotas)).get();
        // The convert service gets the book DAO and the rota service, so the closed-shift check on
        // an earlier checkout goes through the stub above.
        final BookDataConvertService convertService = BookDataConvertService_Factory.create(
                BookDataConvertService_MembersInjector.create(() -> bookDataDao, () -> remoteRotaService)).get();
        final BookDataSyncEventService syncEventService = BookDataSyncEventService_Factory.create(
                BookDataSyncEventService_MembersInjector.create(() -> eventService)).get();
        // The book data service writes through bookDataDao and the pay sequence DAO, converts
        // through convertService and posts through syncEventService; its third dependency is null.
        bookDataService = BookModule.provideBookDataServiceImpl(BookDataServiceImpl_Factory.create(
                BookDataServiceImpl_MembersInjector.create(() -> bookDataDao, () -> bookOrderPaySeqDao, () -> null,
                        () -> convertService, () -> syncEventService)).get());
        // BookRemote, the object under test, gets the book data service, the order log DAO and the
        // order manage service.
        bookRemote = BookRemote_Factory.create(BookRemote_MembersInjector.create(() -> bookDataService,
                () -> orderLogDao, () -> orderManageService)).get();
    }

    /**
     * Records the source for tearDown and returns it, so it can wrap each provideConnection call.
     */
    private ConnectionSource store(ConnectionSource cs) {
        stores.add(cs);
        return cs;
    }

    /**
     * The Order module store with nine order tables; the create helper and the upgrade helper get
     * the same list, so the tables made match those the upgrade expects.
     */
    private static ConnectionSource orderStore() {
        List<Class> tables = new ArrayList<>();
        tables.add(OrderGoodsDO.class);
        tables.add(OrderBaseDO.class);
        tables.add(OrderDiscountDO.class);
        tables.add(OrderBatchDO.class);
        tables.add(OrderThirdDO.class);
        tables.add(OrderPayDO.class);
        tables.add(OrderStaffDO.class);
        tables.add(OrderLogDO.class);
        tables.add(OrderServiceFeeDO.class);
        DefaultDataSourceStore.Builder builder = new DefaultDataSourceStore.Builder().moduleName("Order")
                .createHelper(new DefaultDBCreateHelper(tables));
        builder.updateHelper(new DefaultUpgradeDatabaseHelper(tables, "Order"));
        return builder.build().getJDBCPooledConnectionSource();
    }

    /**
     * Sets the connection, registers a SyncDaoObserver and puts a CommonInterceptor on the inner
     * CommonDaoImpl, then returns the same DAO so calls can be chained; the cast requires
     * getCommonDao to return a CommonDaoImpl.
     */
    private static <T extends CommonDao> T dao(T dao, ConnectionSource cs) {
        dao.setConnectionSource(cs);
        dao.registerObserver(new SyncDaoObserver(dao));
        ((CommonDaoImpl) dao.getCommonDao()).setInterceptor(new CommonInterceptor());
        return dao;
    }

    /**
     * A cash pay with pay type 1 and the name cash; its created time is ROTA_END plus 1000, so
     * every pay falls in the open shift.
     */
    private static OrderPay pay(String payNo, OrderPayTypeEnum type, OrderPayStatusEnum status, long payed) {
        OrderPay pay = new OrderPay();
        pay.setPayNo(payNo);
        pay.setType(type.getCode());
        pay.setStatus(status.getStatus());
        pay.setPayType(1);
        pay.setPayTypeName("现金");
        pay.setPayed(payed);
        pay.setCreatedTime(ROTA_END + 1000);
        return pay;
    }

    /**
     * 存一张订单（状态、版本、反结次数、结账时间按参数）及其支付，并记一条收银员 7 号的结账日志
     */
    private void saveOrder(String orderId, OrderStatusEnum status, int version, int strikeCount, long checkoutTime,
                           List<OrderPay> pays) throws Exception {
        // Amount, receivable and paid are fixed at 4000, and the order is created one minute
        // before its checkout time.
        OrderBase base = new OrderBase();
        base.setOrderId(orderId);
        base.setOrderNo("NO-" + orderId);
        base.setPoiId(9);
        base.setStatus(status.getStatus());
        base.setType(OrderTypeEnum.DINE_IN.getType());
        base.setSource(OrderSourceEnum.POS.getSource());
        base.setAmount(4000L);
        base.setReceivable(4000L);
        base.setPayed(4000L);
        base.setCheckoutTime(checkoutTime);
        base.setStrikeCount(strikeCount);
        base.setTableType(0);
        base.setCreatedTime(checkoutTime - 60_000L);
        Order order = new Order();
        order.setOrderId(orderId);
        order.setOrderVersion(version);
        order.setPoiId(9);
        order.setBase(base);
        order.setGoods(new ArrayList<>());
        order.setPays(pays);
        // The order business object is converted to its DO form before it is stored as a created
        // order.
        orderDao.saveCreatedOrder(OrderBOTransHelper.bo2Do(order));
        OrderLogDO settled = new OrderLogDO();
        // The log id joins order id and version, so saving the same order again under a new
        // version adds a new settled log rather than clashing with the old one.
        settled.setLogId(orderId + "-" + version);
        settled.setOrderId(orderId);
        settled.setType(OrderLogConstant.OrderLogTypeEnum.ORDER_SETTLED.getCode());
        settled.setOperator(7);
        settled.setOperateTime(checkoutTime);
        orderLogDao.save(settled);
    }

    /**
     * The event carries only the order id and base param (3, 7, PAD); the OrderTO holds a bare
     * order with just its id, so BookRemote must load the rest from the stores.
     */
    private void checkout(String orderId) {
        Order order = new Order();
        order.setOrderId(orderId);
        bookRemote.collectOrderData(CheckoutEvent.builder().orderId(orderId)
                .baseParam(new BaseParam(3, 7, DeviceType.PAD)).orderTO(new OrderTO().setOrder(order)).build());
    }

    /**
     * Pays: p1 is 5000 paid in, p2 is 1000 paid out as change, and p3 is an 800 pay that was
     * cancelled. Only paid pays are recorded, so two sequences are expected, and the real money
     * 4000 matches the order's paid 5000 minus 1000.
     */
    @Test
    public void checkoutOfAPadOrderRecordsTheBillAndItsPaidPays() throws Exception {
        List<OrderPay> pays = new ArrayList<>();
        pays.add(pay("p1", OrderPayTypeEnum.PAY, OrderPayStatusEnum.PAID, 5000L));
        pays.add(pay("p2", OrderPayTypeEnum.CHANGE, OrderPayStatusEnum.PAID, 1000L));
        pays.add(pay("p3", OrderPayTypeEnum.PAY, OrderPayStatusEnum.CANCEL, 800L));
        saveOrder("o1", OrderStatusEnum.SETTLED, 3, 0, ROTA_END + 5000, pays);

        checkout("o1");

        // The version is read from the stored base, since the bill and its pay sequences are keyed
        // by it.
        int version = orderDao.query("o1").getBase().getOrderVersion();
        BookOrderDataDO bill = bookDataDao.queryLastOrderData("o1");
        assertEquals(Integer.valueOf(version), bill.getOrderVersion());
        assertEquals("NO-o1", bill.getOrderNo());
        assertEquals(Integer.valueOf(9), bill.getPoiId());
        assertEquals(Long.valueOf(4000L), bill.getRealMoney());
        assertEquals(Long.valueOf(ROTA_END + 5000), bill.getCheckoutTime());
        // The operator id comes from the settled log's operator 7, and the name from account 7.
        assertEquals("7", bill.getOperatorId());
        assertEquals("张三", bill.getOperatorName());
        // With a PAD device in the event, the bill's source is PAD_DC, not the POS source saved on
        // the order.
        assertEquals(OrderSourceEnum.PAD_DC.getSource(), bill.getSource());
        // A first checkout is neither a strike nor a skip-strike.
        assertEquals(Integer.valueOf(Whether.NO_VALUE), bill.getStrikeFlag());
        assertEquals(Integer.valueOf(Whether.NO_VALUE), bill.getSkipStrike());
        // Sync flag 0 on a newly written bill.
        assertEquals(Integer.valueOf(0), bill.getSyncFlag());
        List<BookOrderPaySeqDO> seqs = bookDataDao.queryPaySeqs("o1", version);
        assertEquals(2, seqs.size());
        assertEquals("p1", seqs.get(0).getPayNo());
        assertEquals(Integer.valueOf(IncomeTypeEnum.PAY_IN.getCode()), seqs.get(0).getIncomeType());
        assertEquals(Long.valueOf(5000L), seqs.get(0).getPayMoney());
        assertEquals("p2", seqs.get(1).getPayNo());
        assertEquals(Integer.valueOf(IncomeTypeEnum.PAY_BACK.getCode()), seqs.get(1).getIncomeType());
        // The sync event is awaited, not read at once, and must name o1.
        assertTrue(eventPosted.await(5, TimeUnit.SECONDS));
        assertEquals("o1", syncEvents.get(0));

        // 同一版本再记一次：账单与流水替换，不重复
        checkout("o1");
        // A second checkout of the same version replaces the bill and its pay sequences: still one
        // bill row and two sequences.
        assertEquals(1L, bookOrderDataDao.countOf());
        assertEquals(2, bookDataDao.queryPaySeqs("o1", version).size());
    }

    /**
     * Strike flags after a re-checkout depend on the shift of the earlier checkout. For o2 the
     * first checkout is at ROTA_END minus 5000, in a closed shift; for o3 both checkouts are after
     * ROTA_END, in the open shift.
     */
    @Test
    public void reCheckoutAfterAStrikeSkipsUpstreamStrikeOnlyWhenTheFirstCheckoutsShiftIsClosed() throws Exception {
        List<OrderPay> pays = new ArrayList<>();
        pays.add(pay("p1", OrderPayTypeEnum.PAY, OrderPayStatusEnum.PAID, 4000L));
        // 首次结账在已交班的班次里，反结后在新班次再结账
        saveOrder("o2", OrderStatusEnum.SETTLED, 2, 0, ROTA_END - 5000, pays);
        checkout("o2");
        // Saved again as version 5 with strike count 1 and a checkout in the open shift.
        saveOrder("o2", OrderStatusEnum.SETTLED, 5, 1, ROTA_END + 5000, pays);
        checkout("o2");
        BookOrderDataDO rebill = bookDataDao.queryLastOrderData("o2");
        assertEquals(orderDao.query("o2").getBase().getOrderVersion(), rebill.getOrderVersion());
        // A strike count of 1 marks the new bill as a strike; the first checkout's shift is
        // closed, so the upstream strike is skipped.
        assertEquals(Integer.valueOf(Whether.YES_VALUE), rebill.getStrikeFlag());
        assertEquals(Integer.valueOf(Whether.YES_VALUE), rebill.getSkipStrike());
        // Two bill rows, one for version 2 and one for version 5: a new version adds a bill rather
        // than replacing the old one.
        assertEquals(2L, bookOrderDataDao.countOf());

        // 首次结账与反结后的结账在同一未交班的班次里：需上游红冲
        saveOrder("o3", OrderStatusEnum.SETTLED, 2, 0, ROTA_END + 1000, pays);
        checkout("o3");
        saveOrder("o3", OrderStatusEnum.SETTLED, 5, 1, ROTA_END + 9000, pays);
        checkout("o3");
        BookOrderDataDO sameShift = bookDataDao.queryLastOrderData("o3");
        // Still a strike, but the earlier checkout is in the same open shift, so the skip-strike
        // flag stays NO and the upstream strike is needed.
        assertEquals(Integer.valueOf(Whether.YES_VALUE), sameShift.getStrikeFlag());
        assertEquals(Integer.valueOf(Whether.NO_VALUE), sameShift.getSkipStrike());
    }

    /**
     * An ORDERED order reaches no bill through BookRemote, and a direct call to the service
     * rejects both an unsettled base and a null base with their own codes.
     */
    @Test
    public void anOrderThatIsNotSettledIsNotRecorded() throws Exception {
        // Status ORDERED, checkout time 0 and no pays.
        saveOrder("o4", OrderStatusEnum.ORDERED, 2, 0, 0L, new ArrayList<>());
        // 结账事件的收支处理只记日志，不影响结账
        checkout("o4");
        assertNull(bookDataDao.queryLastOrderData("o4"));
        try {
            // The stored base is turned back into a business object and passed with POS source and
            // empty lists; an unsettled status gives BOOK_ORDER_DATA_NOT_SUPPORT.
            bookDataService.collectOrderData(OrderBOTransHelper.baseDo2Bo(orderDao.query("o4").getBase()),
                    OrderSourceEnum.POS, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
            fail();
        } catch (RmsException e) {
            assertEquals(ExceptionCode.BOOK_ORDER_DATA_NOT_SUPPORT.getCode(), e.getCode());
        }
        try {
            // A null base with null lists fails the parameter check with
            // BOOK_DATA_COLLECT_PARAM_ILLEGAL.
            bookDataService.collectOrderData(null, OrderSourceEnum.POS, null, null, null);
            fail();
        } catch (RmsException e) {
            assertEquals(ExceptionCode.BOOK_DATA_COLLECT_PARAM_ILLEGAL.getCode(), e.getCode());
        }
        // Neither rejected call wrote a bill row.
        assertEquals(0L, bookOrderDataDao.countOf());
    }
}
