/*
 * Integration tests for dine-in ordering, run over HTTP against an embedded OrderTestServer built
 * on a fresh temporary folder for each test. setUp builds the goods, manage and cart services by
 * assigning their fields. It links services, controllers and servlets with generated factories and
 * members injectors, registers each servlet under a path, and only then starts the server. Each
 * test opens table 101, turns the stored order into an Order, changes its goods and posts it as
 * JSON. It then checks the response code and body, and reads the stored order, logs and table
 * status straight from the DAOs.
 */
package com.sankuai.sjst.rms.ls.order.service;

import static com.sankuai.sjst.rms.ls.order.service.OrderTestServer.dish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsDinnerSaveServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1CartsDinnerSaveServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderDetailServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderDetailServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsRetreatServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsTransferServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsTransferServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderListServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrderGoodsRetreatServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersCalculateServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersCalculateServlet_MembersInjector;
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
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderLogConstant;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLogDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderLogDO;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.manager.OrderGoodsManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderGoodsManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.OrderPermissionManager;
import com.sankuai.sjst.rms.ls.order.remote.OrderInvoiceRemote;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.table.common.TableShowStatus;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import java.util.ArrayList;
import java.util.Collections;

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

    /**
     * JUnit creates a new folder before each test and deletes it afterwards, so every test builds
     * its server on empty storage.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Built in setUp and stopped in tearDown, so no server or stored order carries over between
     * tests.
     */
    private OrderTestServer server;

    /**
     * Alias of the server's order DAO, used to read stored orders directly rather than through the
     * HTTP API.
     */
    private OrderDao orderDao;

    private OrderLogDao orderLogDao;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        // The server's storage lives under the per-test folder, so the order and table state
        // asserted below comes only from the current test.
        server = new OrderTestServer(tmp.getRoot());
        orderDao = server.orderDao;
        orderLogDao = server.orderLogDao;
        // This service instance is shared: its selling-off remote goes to the goods service, and
        // it is handed to both the cart service and the manage controller.
        final OrderService orderService = server.orderService;

        // Built by hand; only the fields assigned below are set, and any other field keeps its
        // default value.
        OrderGoodsService orderGoodsService = new OrderGoodsService();
        orderGoodsService.orderDao = orderDao;
        orderGoodsService.orderBaseDao = server.orderBaseDao;
        orderGoodsService.orderGoodsDao = server.orderGoodsDao;
        orderGoodsService.orderLogDao = orderLogDao;
        orderGoodsService.orderBatchDao = server.orderBatchDao;
        orderGoodsService.orderDiscountDao = server.orderDiscountDao;
        orderGoodsService.orderCalculateService = server.orderCalculateService;
        orderGoodsService.orderEventService = server.orderEventService;
        orderGoodsService.accountRemote = server.accountRemote;
        orderGoodsService.orderNoService = server.orderNoService;
        // This one adapter instance is also supplied to the goods manager below, so the service
        // and the manager share it.
        orderGoodsService.orderKdsAdapterService = new OrderKdsAdapterService();
        orderGoodsService.orderPermissionManager = new OrderPermissionManager();
        orderGoodsService.configServiceRemote = server.configServiceRemote;
        orderGoodsService.sellingOffRemote = orderService.sellingOffRemote;
        final OrderGoodsManager orderGoodsManager = new OrderGoodsManager();
        // Each lambda is a provider that the generated injector calls to obtain the value it
        // injects, so the manager gets the same service and server components set up above.
        OrderGoodsManager_MembersInjector.create(() -> orderGoodsService, () -> server.tableRemote,
                () -> server.orderTableService, () -> server.tradeEventService, () -> server.orderEventService,
                () -> server.pushRemote, () -> orderGoodsService.orderKdsAdapterService).injectMembers(orderGoodsManager);
        // The factory builds the controller and runs the members injector on it, so the returned
        // controller already holds the goods manager.
        final OrderGoodsController orderGoodsController = OrderGoodsController_Factory.create(
                OrderGoodsController_MembersInjector.create(() -> orderGoodsManager)).get();
        // The retreat and transfer servlets share one goods controller and therefore one manager
        // and service.
        server.serve("/api/v1/order/goods/retreat", ApiV1OrderGoodsRetreatServlet_Factory.create(
                ApiV1OrderGoodsRetreatServlet_MembersInjector.create(() -> orderGoodsController)).get());
        server.serve("/api/v1/order/goods/transfer", ApiV1OrderGoodsTransferServlet_Factory.create(
                ApiV1OrderGoodsTransferServlet_MembersInjector.create(() -> orderGoodsController)).get());
        OrderManageService orderManageService = new OrderManageService();
        orderManageService.orderBaseDao = server.orderBaseDao;
        orderManageService.accountRemote = server.accountRemote;
        orderManageService.orderGoodsDao = server.orderGoodsDao;
        orderManageService.orderPayDao = server.orderPayDao;
        orderManageService.orderDao = orderDao;
        orderManageService.orderLogDao = orderLogDao;
        orderManageService.orderInvoiceRemote = new OrderInvoiceRemote();
        // The last provider returns null, so that member of the controller is injected as null.
        final OrderManageController orderManageController = OrderManageController_Factory.create(
                OrderManageController_MembersInjector.create(() -> orderManageService, () -> orderService,
                        () -> server.tradeEventService, () -> server.orderManager, () -> null)).get();
        // The list and detail servlets share one manage controller.
        server.serve("/api/v1/order/list", ApiV1OrderListServlet_Factory.create(
                ApiV1OrderListServlet_MembersInjector.create(() -> orderManageController)).get());
        server.serve("/api/v1/order/detail", ApiV1OrderDetailServlet_Factory.create(
                ApiV1OrderDetailServlet_MembersInjector.create(() -> orderManageController)).get());
        CartService cartService = new CartService();
        cartService.baseDao = server.orderBaseDao;
        cartService.goodsDao = server.orderGoodsDao;
        cartService.discountDao = server.orderDiscountDao;
        cartService.payDao = server.orderPayDao;
        cartService.orderDao = orderDao;
        cartService.orderService = orderService;
        cartService.orderEventService = server.orderEventService;
        // This is a separate permission manager instance from the one given to the goods service.
        cartService.orderPermissionManager = new OrderPermissionManager();
        final CartController cartController = CartController_Factory.create(
                CartController_MembersInjector.create(() -> cartService)).get();
        server.serve("/api/v1/carts/dinner/save", ApiV1CartsDinnerSaveServlet_Factory.create(
                ApiV1CartsDinnerSaveServlet_MembersInjector.create(() -> cartController)).get());
        // Created with new, so none of this controller's own members are injected; the servlet
        // injector only gives the controller to the servlet.
        final OrderCalculateController orderCalculateController = new OrderCalculateController();
        server.serve("/api/v1/orders/calculate", ApiV1OrdersCalculateServlet_Factory.create(
                ApiV1OrdersCalculateServlet_MembersInjector.create(() -> orderCalculateController)).get());
        // Starts only after every route above is registered, so each test's first request can
        // reach all of them.
        server.start();
    }

    /**
     * Reads the combo for table 101 afresh on every call, so each assertion sees the current
     * status and bound order; the single-id list yields one entry, taken with get(0).
     */
    private TableComboTO tableA1() throws Exception {
        return server.orderTableService.getTableComboTOList(9, Collections.singletonList(101L)).getTableComboTOs().get(0);
    }

    /**
     * Delegates to the server and returns the response body parsed as JSON.
     */
    private JsonObject get(String path) throws Exception {
        return server.get(path);
    }

    private JsonObject post(String path, String body) throws Exception {
        return server.post(path, body);
    }

    @Test
    public void openTableThenOrderTwoDishesOccupiesTheTable() throws Exception {
        // A code of 0 means success; the response data carries the new order's id.
        JsonObject opened = post("/api/v1/order-tables/open", "{\"tableId\":101,\"customerCount\":2}");
        assertEquals(opened.toString(), 0, opened.get("code").getAsInt());
        String orderId = opened.getAsJsonObject("data").get("orderId").getAsString();
        // Right after opening, before any dish, the table waits for an order.
        assertEquals(TableShowStatus.TO_BE_ORDER.getStatus(), tableA1().getShowStatus());
        OrderDO created = orderDao.query(orderId);
        assertEquals(OrderStatusEnum.CREATED.getStatus(), created.getBase().getStatus());
        assertEquals(Long.valueOf(101L), created.getBase().getTableId());

        // 端上带着开台得到的订单（含版本）加两道菜：一道普通，一道带规格
        Order order = OrderBOTransHelper.do2Bo(created);
        // Replaces the goods list so that only the dishes added next are sent.
        order.setGoods(new ArrayList<>());
        // Helper arguments as used here: dish no, id, name, spec (null for none), unit price and
        // count.
        order.getGoods().add(dish("g1", 11L, "宫保鸡丁", null, 2800L, 1));
        order.getGoods().add(dish("g2", 22L, "可乐", "大杯", 600L, 2));
        // The order is wrapped in an OrderTO and serialized with the shared Gson, keeping the
        // version read at opening.
        JsonObject placed = post("/api/v1/orders/dinner/ordering", GsonUtil.getGson().toJson(new OrderTO().setOrder(order)));
        assertEquals(placed.toString(), 0, placed.get("code").getAsInt());
        JsonObject placedBase = placed.getAsJsonObject("data").getAsJsonObject("order").getAsJsonObject("base");
        assertEquals(OrderStatusEnum.ORDERED.getStatus().intValue(), placedBase.get("status").getAsInt());
        // Amount is the sum of price times count: 2800×1 + 600×2 = 4000; with no discount,
        // receivable equals amount.
        assertEquals(4000L, placedBase.get("amount").getAsLong());
        assertEquals(4000L, placedBase.get("receivable").getAsLong());

        // Re-reads the order from storage to check what was persisted, not only what the response
        // reported.
        OrderDO stored = orderDao.query(orderId);
        assertEquals(OrderStatusEnum.ORDERED.getStatus(), stored.getBase().getStatus());
        assertEquals(2, stored.getGoods().size());
        // Every stored dish must be in ORDER status and carry a batch number, and the spec of g2
        // must be kept.
        for (OrderGoodsDO goods : stored.getGoods()) {
            assertEquals(GoodsStatusEnum.ORDER.getType(), goods.getStatus());
            assertNotNull(goods.getBatchNo());
            if ("g2".equals(goods.getNo())) {
                assertEquals("大杯", goods.getSpecs());
            }
        }
        // Scans all log entries for the ORDER_ORDERED type and checks its operator name; the
        // assertion after the loop fails if no such entry exists.
        boolean logged = false;
        for (OrderLogDO log : orderLogDao.queryByOrderId(orderId)) {
            if (OrderLogConstant.OrderLogTypeEnum.ORDER_ORDERED.getCode().equals(log.getType())) {
                assertEquals("张三", log.getOperatorName());
                logged = true;
            }
        }
        assertTrue(logged);
        // After ordering, the table waits for checkout and is bound to this order.
        assertEquals(TableShowStatus.TO_BE_CHECKOUT.getStatus(), tableA1().getShowStatus());
        assertEquals(orderId, tableA1().getOrderId());
    }

    @Test
    public void openingAnUnknownTableOrABusyOneGetsTheTableErrors() throws Exception {
        // An id with no table and a body with no tableId both give TABLE_NOT_FOUND.
        JsonObject unknown = post("/api/v1/order-tables/open", "{\"tableId\":999,\"customerCount\":2}");
        assertEquals(ExceptionCode.TABLE_NOT_FOUND.getCode(), unknown.get("code").getAsInt());
        JsonObject empty = post("/api/v1/order-tables/open", "{\"customerCount\":2}");
        assertEquals(empty.toString(), ExceptionCode.TABLE_NOT_FOUND.getCode(), empty.get("code").getAsInt());
        // The first open of table 101 succeeds, so the identical second request finds the table
        // occupied and gets TABLE_OPEN_IS_BUSY.
        JsonObject opened = post("/api/v1/order-tables/open", "{\"tableId\":101,\"customerCount\":2}");
        assertEquals(0, opened.get("code").getAsInt());
        JsonObject busy = post("/api/v1/order-tables/open", "{\"tableId\":101,\"customerCount\":2}");
        assertEquals(ExceptionCode.TABLE_OPEN_IS_BUSY.getCode(), busy.get("code").getAsInt());
    }

    // 菜品号为 32 位（拆出的一份取原号前 16 位加新后缀）
    private static final String CHICKEN = "0123456789abcdef0123456789abcde1";

    /**
     * Shares its first 16 characters with CHICKEN and differs only in the last one; the split-off
     * line's parent no is matched against this value.
     */
    private static final String COLA = "0123456789abcdef0123456789abcde2";

    @Test
    public void returningOneOfTwoColasSplitsItOffAndTakesItOffTheAmount() throws Exception {
        JsonObject opened = post("/api/v1/order-tables/open", "{\"tableId\":101,\"customerCount\":2}");
        String orderId = opened.getAsJsonObject("data").get("orderId").getAsString();
        Order order = OrderBOTransHelper.do2Bo(orderDao.query(orderId));
        order.setGoods(new ArrayList<>());
        order.getGoods().add(dish(CHICKEN, 11L, "宫保鸡丁", null, 2800L, 1));
        order.getGoods().add(dish(COLA, 22L, "可乐", "大杯", 600L, 2));
        // The ordering response is not checked here; the version is read from storage afterwards
        // so that the retreat carries the current one.
        post("/api/v1/orders/dinner/ordering", GsonUtil.getGson().toJson(new OrderTO().setOrder(order)));
        int version = orderDao.query(orderId).getBase().getOrderVersion();

        // Returns one of the two colas, with the current version and a reason that is later
        // checked on the cancelled line.
        JsonObject returned = post("/api/v1/order/goods/retreat", "{\"orderId\":\"" + orderId + "\",\"orderVersion\":" + version
                + ",\"reason\":\"上错了\",\"dishList\":[{\"no\":\"" + COLA + "\",\"count\":1,\"isCombo\":false}]}");
        assertEquals(returned.toString(), 0, returned.get("code").getAsInt());
        OrderDO stored = orderDao.query(orderId);
        // The response data is the order's new version, which must match the stored one.
        assertEquals(returned.get("data").getAsInt(), stored.getBase().getOrderVersion().intValue());
        // One returned cola comes off the total: 4000 − 600 = 3400.
        assertEquals(3400L, stored.getBase().getAmount().longValue());
        int ordered = 0;
        int cancelled = 0;
        // Cancelled lines are counted with their reason checked; other lines count only if their
        // parent no is COLA, which leaves the chicken line out of the tally.
        for (OrderGoodsDO goods : stored.getGoods()) {
            if (GoodsStatusEnum.CANCEL.getType().equals(goods.getStatus())) {
                assertEquals("上错了", goods.getReason());
                cancelled += goods.getCount();
            } else if (goods.getParentNo().equals(COLA)) {
                ordered += goods.getCount();
            }
        }
        // Of the two colas, one is cancelled and one stays ordered on a line whose parent no is
        // COLA.
        assertEquals(1, cancelled);
        assertEquals(1, ordered);
        boolean logged = false;
        for (OrderLogDO log : orderLogDao.queryByOrderId(orderId)) {
            // The flag is ORed, so one GOODS_BACK entry anywhere in the log is enough.
            logged |= OrderLogConstant.OrderLogTypeEnum.GOODS_BACK.getCode().equals(log.getType());
        }
        assertTrue(logged);

        // An order id that does not exist gives ORDER_NOT_EXIST.
        JsonObject unknown = post("/api/v1/order/goods/retreat",
                "{\"orderId\":\"nope\",\"orderVersion\":1,\"reason\":\"x\",\"dishList\":[{\"no\":\"g2\",\"count\":1}]}");
        assertEquals(ExceptionCode.ORDER_NOT_EXIST.getCode(), unknown.get("code").getAsInt());
    }

    /**
     * Nothing is ordered or stored here; the order built in memory is sent straight to the
     * calculate endpoint.
     */
    @Test
    public void calculatingAnOrderWithAReductionGivesAmountAndReceivable() throws Exception {
        JsonObject opened = post("/api/v1/order-tables/open", "{\"tableId\":101,\"customerCount\":2}");
        String orderId = opened.getAsJsonObject("data").get("orderId").getAsString();
        Order order = OrderBOTransHelper.do2Bo(orderDao.query(orderId));
        order.setGoods(new ArrayList<>());
        order.getGoods().add(dish("g1", 11L, "宫保鸡丁", null, 2800L, 1));
        order.getGoods().add(dish("g2", 22L, "可乐", "大杯", 600L, 2));

        // The body carries the order plus a reduceAmount of 500.
        JsonObject result = post("/api/v1/orders/calculate",
                "{\"order\":" + GsonUtil.getGson().toJson(order) + ",\"reduceAmount\":500}");
        assertEquals(result.toString(), 0, result.get("code").getAsInt());
        JsonObject base = result.getAsJsonObject("data").getAsJsonObject("order").getAsJsonObject("base");
        assertEquals(4000L, base.get("amount").getAsLong());
        // Amount is 2800×1 + 600×2 = 4000; receivable subtracts the reduction: 4000 − 500 = 3500.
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

        // Time window from 0 to a very large end time, so the order's submit time falls inside;
        // the status value is appended to finish the JSON.
        String query = "{\"queryTimeType\":1,\"beginTime\":0,\"endTime\":" + Long.MAX_VALUE / 2 + ",\"pageSize\":10,\"status\":";
        JsonObject ordered = post("/api/v1/order/list", query + OrderStatusEnum.ORDERED.getStatus() + "}");
        assertEquals(ordered.toString(), 0, ordered.get("code").getAsInt());
        com.google.gson.JsonArray items = ordered.getAsJsonObject("data").getAsJsonArray("items");
        assertEquals(1, items.size());
        assertEquals(orderId, items.get(0).getAsJsonObject().get("orderId").getAsString());
        // One chicken at 2800 gives an amount of 2800.
        assertEquals(2800L, items.get(0).getAsJsonObject().getAsJsonObject("base").get("amount").getAsLong());

        // The order is only ordered, so a SETTLED query returns no items.
        JsonObject settled = post("/api/v1/order/list", query + OrderStatusEnum.SETTLED.getStatus() + "}");
        assertEquals(0, settled.getAsJsonObject("data").getAsJsonArray("items").size());

        // Without endTime the query is rejected with ORDER_QUERY_REQ_ILLEGAL.
        JsonObject noEnd = post("/api/v1/order/list", "{\"queryTimeType\":1,\"beginTime\":0,\"pageSize\":10}");
        assertEquals(ExceptionCode.ORDER_QUERY_REQ_ILLEGAL.getCode(), noEnd.get("code").getAsInt());
    }

    @Test
    public void dinnerCartKeepsOnlyTheLatestUnorderedDishesWithoutANewVersion() throws Exception {
        JsonObject opened = post("/api/v1/order-tables/open", "{\"tableId\":101,\"customerCount\":2}");
        String orderId = opened.getAsJsonObject("data").get("orderId").getAsString();
        // Version taken before either cart save, to show that saving to the cart leaves it
        // unchanged.
        int version = orderDao.query(orderId).getBase().getOrderVersion();
        Order order = OrderBOTransHelper.do2Bo(orderDao.query(orderId));
        order.setGoods(new ArrayList<>());
        order.getGoods().add(dish(CHICKEN, 11L, "宫保鸡丁", null, 2800L, 1));
        // The comment goes with the first save; the same order object, still holding it, is reused
        // for the second save.
        order.getBase().setComment("少辣");
        JsonObject saved = post("/api/v1/carts/dinner/save", GsonUtil.getGson().toJson(new OrderTO().setOrder(order)));
        assertEquals(saved.toString(), 0, saved.get("code").getAsInt());

        // The second save sends only the cola, which replaces the chicken stashed by the first
        // save.
        order.setGoods(new ArrayList<>());
        order.getGoods().add(dish(COLA, 22L, "可乐", "大杯", 600L, 2));
        post("/api/v1/carts/dinner/save", GsonUtil.getGson().toJson(new OrderTO().setOrder(order)));

        OrderDO stored = orderDao.query(orderId);
        // Exactly one stored line remains: the cola, in TEMP status, with the comment kept and the
        // version unchanged.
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
        // The chicken is ordered first; the order is then re-read so the cart save carries the
        // version that ordering produced.
        post("/api/v1/orders/dinner/ordering", GsonUtil.getGson().toJson(new OrderTO().setOrder(order)));
        Order cart = OrderBOTransHelper.do2Bo(orderDao.query(orderId));
        cart.setGoods(new ArrayList<>());
        cart.getGoods().add(dish(COLA, 22L, "可乐", "大杯", 600L, 1));
        // The cola is only stashed in the cart, not ordered.
        post("/api/v1/carts/dinner/save", GsonUtil.getGson().toJson(new OrderTO().setOrder(cart)));

        // The detail endpoint takes the order id as a GET query parameter.
        JsonObject detail = get("/api/v1/order/detail?orderId=" + orderId);
        assertEquals(detail.toString(), 0, detail.get("code").getAsInt());
        JsonObject data = detail.getAsJsonObject("data");
        assertEquals(orderId, data.get("orderId").getAsString());
        // Only the ordered chicken appears; the stashed cola is left out of the detail goods.
        assertEquals(1, data.getAsJsonArray("goods").size());
        assertEquals(CHICKEN, data.getAsJsonArray("goods").get(0).getAsJsonObject().get("no").getAsString());
        boolean logged = false;
        // Passes if any log entry's creatorName matches the expected operator; the whole detail is
        // printed if none does.
        for (com.google.gson.JsonElement log : data.getAsJsonArray("logs")) {
            logged |= "张三".equals(log.getAsJsonObject().get("creatorName").getAsString());
        }
        assertTrue(detail.toString(), logged);
    }

    @Test
    public void transferringDishesToAnUnknownOrderKeepsThemOnTheSourceOrder() throws Exception {
        JsonObject opened = post("/api/v1/order-tables/open", "{\"tableId\":101,\"customerCount\":2}");
        String orderId = opened.getAsJsonObject("data").get("orderId").getAsString();
        Order order = OrderBOTransHelper.do2Bo(orderDao.query(orderId));
        order.setGoods(new ArrayList<>());
        order.getGoods().add(dish(CHICKEN, 11L, "宫保鸡丁", null, 2800L, 1));
        order.getGoods().add(dish(COLA, 22L, "可乐", "大杯", 600L, 2));
        post("/api/v1/orders/dinner/ordering", GsonUtil.getGson().toJson(new OrderTO().setOrder(order)));
        int version = orderDao.query(orderId).getBase().getOrderVersion();
        // Shared tail of both transfer bodies: a reason and one chicken to move.
        String dishes = ",\"reason\":\"换桌\",\"dishes\":[{\"no\":\"" + CHICKEN + "\",\"count\":1,\"isCombo\":false}]}";

        // The source order id does not exist, so the transfer fails with ORDER_NOT_EXIST.
        JsonObject unknownSource = post("/api/v1/order/goods/transfer",
                "{\"orderId\":\"nope\",\"orderVersion\":1,\"targetOrderId\":\"" + orderId + "\"" + dishes);
        assertEquals(unknownSource.toString(), ExceptionCode.ORDER_NOT_EXIST.getCode(), unknownSource.get("code").getAsInt());
        // A valid source with its current version but an unknown target also gives
        // ORDER_NOT_EXIST.
        JsonObject unknownTarget = post("/api/v1/order/goods/transfer",
                "{\"orderId\":\"" + orderId + "\",\"orderVersion\":" + version + ",\"targetOrderId\":\"nope\"" + dishes);
        assertEquals(unknownTarget.toString(), ExceptionCode.ORDER_NOT_EXIST.getCode(), unknownTarget.get("code").getAsInt());
        // After both failures the source still holds its two lines and its full amount of 2800 +
        // 600×2 = 4000.
        OrderDO stored = orderDao.query(orderId);
        assertEquals(2, stored.getGoods().size());
        assertEquals(4000L, stored.getBase().getAmount().longValue());
    }
}
