/*
 * Runs the pre-order snack checkout and cancel endpoints end to end against a live local server
 * whose SQLite stores sit in a per-test temporary folder. setUp builds the ledger DAOs, book data
 * services, order services, managers and controller by hand through generated factories and member
 * injectors. It then mounts the two servlets and starts the server. Each test first puts an
 * already-paid pre-order in place through BookOrderManager.snackAccept, posts to an endpoint, and
 * checks both the JSON reply and what the order, log and ledger DAOs hold afterwards. Income is
 * booked from an asynchronous trade event, so the checkout test polls the ledger rather than
 * reading it once.
 */
package com.sankuai.sjst.rms.ls.order.service;

import static com.sankuai.sjst.rms.ls.order.service.OrderTestServer.dish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.ng.retrofit2.Call;
import com.sankuai.sjst.module.BookModule;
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
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.exception.CloudOfflineException;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.config.service.IBillingDataServiceImpl_Factory;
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
import com.sankuai.sjst.rms.ls.order.common.OrderBookStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderLogConstant;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderTypeEnum;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLogDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderLogDO;
import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.manager.BookOrderManager;
import com.sankuai.sjst.rms.ls.order.manager.BookOrderManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.BookOrderManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.SnackOrderManager;
import com.sankuai.sjst.rms.ls.order.manager.SnackOrderManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.SnackOrderManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.BillRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.BillRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.BookRemote;
import com.sankuai.sjst.rms.ls.order.remote.BookRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.BookRemote_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.OrderInvoiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.rota.interfaces.RotaRemoteService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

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

    /**
     * Gives every test a fresh root folder for the server's databases, so an order with the fixed
     * id book-1 never carries over from an earlier test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Built anew in every setUp and stopped in tearDown; the DAO fields below are taken from it so
     * tests can read back what the endpoints stored.
     */
    private OrderTestServer server;

    private OrderDao orderDao;

    private OrderLogDao orderLogDao;

    /**
     * Kept as a field because acceptBookOrder calls snackAccept on it directly, putting the order
     * in place without going through HTTP.
     */
    private BookOrderManager bookOrderManager;

    /**
     * Ledger DAO shared by the book data services built in setUp and by the checkout test, which
     * polls it for the bill written by the checkout event.
     */
    private BookDataDao bookDataDao;

    @After
    public void tearDown() throws Exception {
        // JUnit runs this after every test, failed ones included, so a running server never
        // outlives its test and the next setUp can start a new one.
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        server = new OrderTestServer(tmp.getRoot());
        orderDao = server.orderDao;
        orderLogDao = server.orderLogDao;
        final OrderService orderService = server.orderService;
        final IEventService eventService = server.eventService;
        final PushRemote pushRemote = server.pushRemote;
        final AccountRemote accountRemote = server.accountRemote;

        // 收支库（BookModule 的两张表）；交班模块不在本例，没有已交班的班次
        ConnectionSource bookCs = server.store(BookModule.provideConnection(BookModule.provideDataStore()));
        // Both ledger DAOs sit on the one connection source returned by server.store, and the
        // factory below receives them only as providers.
        final BookOrderDataDao bookOrderDataDao = OrderTestServer.dao(new BookOrderDataDao(), bookCs);
        final BookOrderPaySeqDao bookOrderPaySeqDao = OrderTestServer.dao(new BookOrderPaySeqDao(), bookCs);
        // Assigned to the field before the convert and book data services are built, because their
        // providers read bookDataDao when they are asked for it.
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
        // Here and in several injectors below, some dependencies are supplied as null providers;
        // checkout and cancel in these tests run with those left unset.
        final IBookDataService bookDataService = BookModule.provideBookDataServiceImpl(BookDataServiceImpl_Factory.create(
                BookDataServiceImpl_MembersInjector.create(() -> bookDataDao, () -> bookOrderPaySeqDao, () -> null,
                        () -> convertService, () -> syncEventService)).get());
        // 记账规则（BookModule 提供；本例无规则，收入支出按无规则计）
        orderService.billRemote = BillRemote_Factory.create(BillRemote_MembersInjector.create(
                () -> BookModule.provideIBillingDataServiceImpl(IBillingDataServiceImpl_Factory.create().get()))).get();
        // OrderManageService is given the same order, log, base, pay and goods DAOs as the test
        // server, so its writes are what orderDao.query returns in the tests.
        final OrderManageService orderManageService = OrderManageService_Factory.create(
                OrderManageService_MembersInjector.create(() -> orderDao, () -> orderLogDao, () -> server.orderBaseDao,
                        () -> server.orderPayDao, () -> server.orderGoodsDao, () -> accountRemote, () -> null,
                        () -> new OrderInvoiceRemote(), () -> null)).get();
        final BookRemote bookRemote = BookRemote_Factory.create(BookRemote_MembersInjector.create(() -> bookDataService,
                () -> orderLogDao, () -> orderManageService)).get();

        // 交易事件（异步：打印不在本例，收支经 BookRemote）、管理层与控制器，经 Jetty 的 servlet 对外
        // 云端（接单中心）不可达：门店离线时请求在发出前即判为离线（同 HeaderInterceptor），ApiCall 得到 null，取消照常在本地完成
        final CloudApi offlineCloud = (CloudApi) Proxy.newProxyInstance(CloudApi.class.getClassLoader(),
                new Class<?>[]{CloudApi.class}, (proxy, method, args) -> new ApiCall<>(offlineCall()));
        // Shares the test server's calculation and event services and borrows the selling-off
        // remote from orderService, so cancellation runs against the same objects the rest of the
        // server uses.
        final BookOrderService bookOrderService = BookOrderService_Factory.create(BookOrderService_MembersInjector.create(
                () -> orderDao, () -> orderLogDao, () -> server.orderBaseDao, () -> server.orderPayDao,
                () -> server.orderGoodsDao, () -> accountRemote, () -> server.orderCalculateService,
                () -> server.orderEventService, () -> offlineCloud, () -> pushRemote, () -> orderService.sellingOffRemote)).get();
        // Built before both managers because each takes it as a dependency; Java requires every
        // local a lambda captures to be assigned before that lambda is created.
        final TradeEventService tradeEventService = server.tradeEvents(bookRemote, bookOrderService);
        final OrderKdsAdapterService noKds = new OrderKdsAdapterService();
        // Built before BookOrderManager, which takes it as its last dependency.
        final SnackOrderManager snackOrderManager = SnackOrderManager_Factory.create(SnackOrderManager_MembersInjector.create(
                () -> orderManageService, () -> pushRemote, () -> orderService, () -> tradeEventService, () -> noKds,
                () -> null)).get();
        bookOrderManager = BookOrderManager_Factory.create(BookOrderManager_MembersInjector.create(
                () -> orderManageService, () -> pushRemote, () -> orderService, () -> tradeEventService, () -> noKds,
                () -> server.orderBaseDao, () -> orderDao, () -> orderService.sellingOffRemote,
                () -> server.orderEventService, () -> bookOrderService, () -> null, () -> server.configServiceRemote,
                () -> snackOrderManager)).get();
        final BookOrderController bookOrderController = BookOrderController_Factory.create(
                BookOrderController_MembersInjector.create(() -> bookOrderManager)).get();

        // Both routes are mounted before start, and both servlets forward to the one
        // BookOrderController, so checkout and cancel go through the same BookOrderManager.
        server.serve("/api/v1/order/book/snack/checkout", ApiV1OrderBookSnackCheckoutServlet_Factory.create(
                ApiV1OrderBookSnackCheckoutServlet_MembersInjector.create(() -> bookOrderController)).get());
        server.serve("/api/v1/order/book/snack/cancel", ApiV1OrderBookSnackCancelServlet_Factory.create(
                ApiV1OrderBookSnackCancelServlet_MembersInjector.create(() -> bookOrderController)).get());
        server.start();
    }

    /**
     * Returns the reply parsed as a JSON object; tests read its code field and, on success, its
     * data field.
     */
    private JsonObject post(String path, String body) throws Exception {
        return server.post(path, body);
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
        // Booking time is one hour ahead: 3,600,000 ms = 60 × 60 × 1000.
        base.setBookTime(System.currentTimeMillis() + 3_600_000L);
        base.setTableType(0);
        base.setCustomerCount(1);
        Order order = new Order();
        order.setOrderId("book-1");
        // The version starts at 1; the tests compare the version in each reply with the stored
        // one, not with this value.
        order.setOrderVersion(1);
        order.setPoiId(9);
        order.setBase(base);
        order.setGoods(new ArrayList<>());
        // One dish priced 2800 with quantity 1, so the order total is 2800 × 1 = 2800, which the
        // single paid pay of 2800 below covers in full.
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
        // This 2800 is what the checkout test later expects as the bill's real money.
        pay.setPayed(2800L);
        pay.setCreatedTime(System.currentTimeMillis());
        order.setPays(new ArrayList<>());
        order.getPays().add(pay);
        // Accepted with BaseParam(0, 0) from the master POS; both tests that call this rely on the
        // order being found by id afterwards.
        bookOrderManager.snackAccept(order, new BaseParam(0, 0, DeviceType.MASTER_POS));
        return order.getOrderId();
    }

    @Test
    public void checkingOutAPaidBookOrderSettlesItAndBooksTheIncome() throws Exception {
        String orderId = acceptBookOrder();

        // The body names only the order id; the cashier and operator asserted below are not sent
        // by the test.
        JsonObject resp = post("/api/v1/order/book/snack/checkout", "{\"orderId\":\"" + orderId + "\"}");
        assertEquals(resp.toString(), 0, resp.get("code").getAsInt());
        JsonObject data = resp.getAsJsonObject("data");
        assertEquals(orderId, data.get("orderId").getAsString());

        OrderDO settled = orderDao.query(orderId);
        assertEquals(OrderStatusEnum.SETTLED.getStatus(), settled.getBase().getStatus());
        assertEquals(OrderBookStatusEnum.BOOK_DONE.getStatus(), settled.getBase().getBookStatus());
        // The reply's version must match the stored version after checkout, so a client can
        // continue from it.
        assertEquals(settled.getBase().getOrderVersion().intValue(), data.get("orderVersion").getAsInt());
        assertEquals(Integer.valueOf(7), settled.getBase().getCashier());
        boolean logged = false;
        // Scans every log of the order: the test passes only if at least one settled log exists,
        // and each settled log must carry the operator name.
        for (OrderLogDO log : orderLogDao.queryByOrderId(orderId)) {
            if (OrderLogConstant.OrderLogTypeEnum.ORDER_SETTLED.getCode().equals(log.getType())) {
                assertEquals("张三", log.getOperatorName());
                logged = true;
            }
        }
        assertTrue(logged);

        // 结账事件异步：收支账单记下实收与收银员
        BookOrderDataDO bill = null;
        // Polls up to 50 times with 100 ms sleeps, so it waits at most about 50 × 100 = 5000 ms
        // for the asynchronous bill before assertNotNull fails.
        for (int i = 0; i < 50 && bill == null; i++) {
            Thread.sleep(100);
            bill = bookDataDao.queryLastOrderData(orderId);
        }
        assertNotNull(bill);
        assertEquals(Long.valueOf(2800L), bill.getRealMoney());
        assertEquals("张三", bill.getOperatorName());
        // The bill's source is POS even though the order came in with the pre-order source, and
        // exactly one pay sequence is stored for the bill's version, matching the one pay.
        assertEquals(OrderSourceEnum.POS.getSource(), bill.getSource());
        assertEquals(1, bookDataDao.queryPaySeqs(orderId, bill.getOrderVersion()).size());
    }

    @Test
    public void cancellingABookOrderRefundsItsPayAndCancelsItOnce() throws Exception {
        String orderId = acceptBookOrder();

        // Cancel takes the order id and reason as query parameters with an empty body, unlike
        // checkout, which reads a JSON body.
        JsonObject resp = post("/api/v1/order/book/snack/cancel?orderId=" + orderId + "&reason=guest", "");
        assertEquals(resp.toString(), 0, resp.get("code").getAsInt());
        // The reply nests the updated order under data.order, with statuses under its base and the
        // version on the order itself.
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

        // A second cancel of the same order is rejected with the already-canceled code instead of
        // cancelling or refunding again.
        JsonObject again = post("/api/v1/order/book/snack/cancel?orderId=" + orderId + "&reason=guest", "");
        assertEquals(ExceptionCode.ORDER_CHECKOUT_ALREADY_CANCELED.getCode(), again.get("code").getAsInt());
    }

    @Test
    public void cancellingAnUnknownOrderGetsTheOrderError() throws Exception {
        JsonObject resp = post("/api/v1/order/book/snack/cancel?orderId=no-such-order&reason=guest", "");
        // An id that was never stored is rejected with ORDER_IS_NULL.
        assertEquals(resp.toString(), ExceptionCode.ORDER_IS_NULL.getCode(), resp.get("code").getAsInt());
    }

    @Test
    public void checkingOutAnUnknownOrderGetsTheOrderError() throws Exception {
        JsonObject resp = post("/api/v1/order/book/snack/checkout", "{\"orderId\":\"no-such-order\"}");
        // Checkout of an unknown id answers ORDER_ID_IS_NULL, while cancel of an unknown id
        // answers ORDER_IS_NULL; the two endpoints report a missing order with different codes.
        assertEquals(ExceptionCode.ORDER_ID_IS_NULL.getCode(), resp.get("code").getAsInt());
    }
}
