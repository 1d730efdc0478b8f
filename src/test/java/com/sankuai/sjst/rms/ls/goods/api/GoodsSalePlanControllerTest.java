/*
 * Drives the goods sale-plan controller through both HTTP and direct calls against real services.
 * setUp builds the plan, check and quantity-change services by hand from the generated factories
 * and member injectors. It gives the plan and check services the same five DAOs on one
 * goods-module connection. It also starts an embedded Jetty server on a loopback ephemeral port,
 * and its set, list and get-details servlets all delegate to the one controller. SellingOffRemote
 * wraps the same check service, so quantities it takes or returns show up in controller.list() and
 * in HTTP responses. tearDown stops the server and resets MasterPosContext, which holds the
 * current poi.
 */
package com.sankuai.sjst.rms.ls.goods.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.module.GoodsModule;
import com.sankuai.sjst.module.PushModule;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.event.EventServiceImpl;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.goods.content.GoodsSalePlanTypeUtil;
import com.sankuai.sjst.rms.ls.goods.content.ItemTypeEnum;
import com.sankuai.sjst.rms.ls.goods.content.SaleStatusEnum;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanLogDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTimeIntervalDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTotalDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSaleStatusDao;
import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCountCheckResult;
import com.sankuai.sjst.rms.ls.goods.pojo.OrderGoodsInfo;
import com.sankuai.sjst.rms.ls.goods.pojo.OrderGoodsInfoReq;
import com.sankuai.sjst.rms.ls.goods.service.GoodsQuantityChangeServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.goods.service.GoodsQuantityChangeServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanCheckServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanCheckServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsQuantityChangeService;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsSalePlanCheckService;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsSalePlanService;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlan;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlanTO;
import com.sankuai.sjst.rms.ls.login.service.IDeviceService;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote_Factory;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote_MembersInjector;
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
import com.sankuai.sjst.rms.ls.web.filter.ExceptionHandlerFilter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.EnumSet;

import javax.servlet.DispatcherType;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 菜品沽清：经 HTTP 设置总库存计划并在列表、详情中读到后，下单（SellingOffRemote）按数量扣减，不够卖整单不扣并报库存扣减失败，退菜归还不超过总数；
 * 今日售罄的菜校验不过；取消计划后不限量。售卖计划存在 SQLite（GoodsModule 的 "Goods" 库）。
 */
public class GoodsSalePlanControllerTest {

    /**
     * Item id used as the plan's itemId, as the skuId of every line built by dish() and order(),
     * and as the id passed to get-details; the set call is expected to return it as planId.
     */
    private static final long DISH = 1001L;

    /**
     * Fresh directory per test; setUp points HostContext at it before any data store is provided,
     * so each test opens its own stores.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Shared by the direct calls in the tests and by all three servlets, so HTTP and in-process
     * calls act on the same services.
     */
    private GoodsSalePlanController controller;

    /**
     * Order-side reduce and restore entry point; it wraps the same check service the controller
     * uses, which is why a reduce here changes what remain() reads back.
     */
    private SellingOffRemote sellingOffRemote;

    private Server server;

    /**
     * Bound port, known only after server.start() because the connector asks for port 0; call()
     * builds every URL from it.
     */
    private int port;

    @Before
    public void setUp() throws Exception {
        // Done first, ahead of every provideDataStore call below.
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        MasterPosContext.User user = new MasterPosContext.User();
        // Poi 9 is the current store for all service calls in the test; the reset in tearDown
        // keeps it from reaching the next test.
        user.setPoiId(9);
        MasterPosContext.setUser(user);
        // One event service instance is handed to the push servers, the push sender, the
        // quantity-change service and the check service.
        final IEventService eventService = new EventServiceImpl();
        final MessageDao messageDao = new MessageDao();
        messageDao.setConnectionSource(PushModule.provideConnection(PushModule.provideDataStore()));
        // Each lambda is a provider the member injector calls to obtain a dependency; the two
        // socket servers are built inside their providers.
        final PushServer pushServer = PushServer_Factory.create(PushServer_MembersInjector.create(
                () -> LsWebSocketServer_Factory.create(LsWebSocketServer_MembersInjector.create(() -> eventService)).get(),
                () -> LsXmSocketServer_Factory.create(LsXmSocketServer_MembersInjector.create(() -> eventService)).get(),
                () -> messageDao, () -> eventService)).get();
        // Device lookup answers an empty list for every device type, so the push sender is given
        // no target devices.
        final IDeviceService noDevices = type -> Collections.<Integer>emptyList();
        final PushSender pushSender = PushSender_Factory.create(
                PushSender_MembersInjector.create(() -> eventService, () -> pushServer, () -> noDevices)).get();

        // One connection source backs all five DAOs, so plans, totals, time intervals, sale
        // statuses and logs share a single goods store.
        ConnectionSource goods = GoodsModule.provideConnection(GoodsModule.provideDataStore());
        final GoodsSalePlanDao planDao = new GoodsSalePlanDao();
        planDao.setConnectionSource(goods);
        final GoodsSalePlanTotalDao totalDao = new GoodsSalePlanTotalDao();
        totalDao.setConnectionSource(goods);
        final GoodsSalePlanTimeIntervalDao intervalDao = new GoodsSalePlanTimeIntervalDao();
        intervalDao.setConnectionSource(goods);
        final GoodsSaleStatusDao statusDao = new GoodsSaleStatusDao();
        statusDao.setConnectionSource(goods);
        final GoodsSalePlanLogDao logDao = new GoodsSalePlanLogDao();
        logDao.setConnectionSource(goods);

        final IGoodsQuantityChangeService quantityChange = GoodsQuantityChangeServiceImpl_Factory.create(
                GoodsQuantityChangeServiceImpl_MembersInjector.create(() -> eventService, () -> pushSender)).get();
        // Receives the same DAO instances as the check service below, so a plan written through
        // the controller's set is what reduce, restore and check read; its last three providers
        // return null.
        final IGoodsSalePlanService planService = GoodsSalePlanServiceImpl_Factory.create(GoodsSalePlanServiceImpl_MembersInjector.create(
                () -> planDao, () -> totalDao, () -> intervalDao, () -> statusDao, () -> logDao, () -> quantityChange,
                () -> null, () -> null, () -> null)).get();
        final IGoodsSalePlanCheckService checkService = GoodsSalePlanCheckServiceImpl_Factory.create(
                GoodsSalePlanCheckServiceImpl_MembersInjector.create(() -> planDao, () -> totalDao, () -> intervalDao, () -> statusDao,
                        () -> logDao, () -> null, () -> eventService, () -> null)).get();
        controller = GoodsSalePlanController_Factory.create(
                GoodsSalePlanController_MembersInjector.create(() -> planService, () -> checkService)).get();
        // Built on checkService rather than a second instance, so order reductions and
        // controller.check see one state.
        sellingOffRemote = SellingOffRemote_Factory.create(SellingOffRemote_MembersInjector.create(() -> checkService)).get();

        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        // Listens on loopback only; port 0 lets the system pick a free port, which is read back
        // after start.
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        server.addConnector(connector);
        ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        // Every request passes through ExceptionHandlerFilter before reaching a servlet; call()
        // still expects status 200 and reads the outcome from the JSON code field.
        handler.addFilter(new FilterHolder(new ExceptionHandlerFilter()), "/*", EnumSet.of(DispatcherType.REQUEST));
        // Each servlet comes from its generated factory with the shared controller injected; the
        // mapped paths are the ones the tests pass to call().
        handler.addServlet(new ServletHolder(ApiV1GoodsSalePlanSetServlet_Factory.create(
                ApiV1GoodsSalePlanSetServlet_MembersInjector.create(() -> controller)).get()), "/api/v1/goods/sale-plan/set");
        handler.addServlet(new ServletHolder(ApiV1GoodsSalePlanListServlet_Factory.create(
                ApiV1GoodsSalePlanListServlet_MembersInjector.create(() -> controller)).get()), "/api/v1/goods/sale-plan/list");
        handler.addServlet(new ServletHolder(ApiV1GoodsSalePlanGetDetailsServlet_Factory.create(
                ApiV1GoodsSalePlanGetDetailsServlet_MembersInjector.create(() -> controller)).get()), "/api/v1/goods/sale-plan/get-details");
        server.setHandler(handler);
        server.start();
        // Read after start, since only then is the system-chosen port bound.
        port = connector.getLocalPort();
    }

    @After
    public void tearDown() throws Exception {
        // Stopping frees the port and server threads; the context reset drops the poi 9 user.
        server.stop();
        MasterPosContext.reset();
    }

    @Test
    public void salePlanLimitsWhatOrdersTake() throws Exception {
        // Total-stock plan of 3 for the dish; limitQuantity and remainQuantity are sent as -1, yet
        // the listing below reports a remaining 3, so for this plan type the remaining count
        // starts at the total.
        JsonObject set = call("POST", "/api/v1/goods/sale-plan/set", "{\"itemId\":" + DISH + ",\"itemType\":1,\"itemName\":\"宫保鸡丁\","
                + "\"planType\":" + GoodsSalePlanTypeUtil.TOTOAL_STOCK + ",\"totalQuantity\":3,\"limitQuantity\":-1,\"remainQuantity\":-1}");
        // Code 0 marks success; otherwise the whole response becomes the failure message.
        assertEquals(set.toString(), 0, set.get("code").getAsInt());
        assertEquals(DISH, set.getAsJsonObject("data").get("planId").getAsLong());
        JsonObject list = call("GET", "/api/v1/goods/sale-plan/list", null);
        // Element 0 is the only plan, since the store is fresh for this test.
        JsonObject listed = list.getAsJsonObject("data").getAsJsonArray("goodsSalePlanList").get(0).getAsJsonObject();
        assertEquals(DISH, listed.get("id").getAsLong());
        assertEquals(3, listed.get("remainQuantity").getAsDouble(), 0);

        // First order takes 2 of 3, leaving 1; reduce returns true here, where a quantity changed.
        assertTrue(sellingOffRemote.reduce("o-1", null, Collections.singletonList(dish(2))));
        assertEquals(1, remain(), 0);
        try {
            // Second order asks for 2 with only 1 left: the call throws with
            // ORDER_SELLING_OFF_REDUCE_ERROR instead of taking the 1 that remains.
            sellingOffRemote.reduce("o-2", null, Collections.singletonList(dish(2)));
            fail("only one left");
        } catch (RmsException e) {
            assertEquals(ExceptionCode.ORDER_SELLING_OFF_REDUCE_ERROR.getCode(), e.getCode());
        }
        // Still 1, so the refused order took nothing.
        assertEquals(1, remain(), 0);
        // check reports the one short line for a request of 2 without changing the remaining
        // count.
        assertEquals(1, controller.check(order(2)).size());

        // 退菜归还，不超过设置的总数
        assertTrue(sellingOffRemote.restore("o-1", Collections.singletonList(dish(5))));
        assertEquals(3, remain(), 0);
        // get-details by item id agrees with the in-process list: total 3 and remaining 3.
        JsonObject details = call("GET", "/api/v1/goods/sale-plan/get-details?id=" + DISH, null);
        assertEquals(3, details.getAsJsonObject("data").get("totalQuantity").getAsDouble(), 0);
        assertEquals(3, details.getAsJsonObject("data").get("remainQuantity").getAsDouble(), 0);
    }

    @Test
    public void soldOutDishIsRefusedUntilSaleable() {
        // No quantity plan exists in this test; the sold-out status alone makes the dish fail
        // check and reduce.
        assertTrue(controller.setSaleStatus(DISH, ItemTypeEnum.NORMAL.getType(), SaleStatusEnum.SALE_OUT.getStatus(), null));
        List<GoodsCountCheckResult> shortItems = controller.check(order(1));
        assertEquals(1, shortItems.size());
        assertEquals(SaleStatusEnum.SALE_OUT, shortItems.get(0).getSaleStatus());
        try {
            // Single-argument overload with no order id, refused with the same code as the short
            // order above.
            sellingOffRemote.reduce(Collections.singletonList(dish(1)));
            fail("sold out");
        } catch (RmsException e) {
            assertEquals(ExceptionCode.ORDER_SELLING_OFF_REDUCE_ERROR.getCode(), e.getCode());
        }
        assertTrue(controller.setSaleStatus(DISH, ItemTypeEnum.NORMAL.getType(), SaleStatusEnum.SALEABLE.getStatus(), null));
        // Once saleable again even 100 passes, since nothing limits the quantity.
        assertTrue(controller.check(order(100)).isEmpty());
        // 没有计划的菜不限量，扣减不改任何数量，无需广播
        assertFalse(sellingOffRemote.reduce(Collections.singletonList(dish(100))));
    }

    @Test
    public void cancelledPlanNoLongerLimits() {
        GoodsSalePlanTO plan = new GoodsSalePlanTO();
        plan.setItemId(DISH);
        plan.setItemType(ItemTypeEnum.NORMAL.getType());
        plan.setItemName("宫保鸡丁");
        // Business-day limit mode: limit 2, remaining 1 and no total (-1).
        plan.setPlanType(GoodsSalePlanTypeUtil.LIMIT_SELL_BUSINESS_DAY_MODE);
        plan.setLimitQuantity(2);
        plan.setRemainQuantity(1);
        plan.setTotalQuantity(-1);
        controller.set(plan);
        // Ordering 2 against 1 remaining gives one short line.
        assertEquals(1, controller.check(order(2)).size());
        assertEquals(1, controller.list().getGoodsSalePlanList().size());
        // cancel returns true when a plan existed; afterwards the list is empty and the same order
        // of 2 passes.
        assertTrue(controller.cancel(DISH));
        assertTrue(controller.list().getGoodsSalePlanList().isEmpty());
        assertTrue(controller.check(order(2)).isEmpty());
        // A second cancel finds no plan and returns false.
        assertFalse(controller.cancel(DISH));
    }

    /**
     * Reads the dish's remaining count through controller.list(); returns -1 when the dish has no
     * plan, a value no assertion expects, so a missing plan fails them.
     */
    private double remain() {
        for (GoodsSalePlan plan : controller.list().getGoodsSalePlanList()) {
            if (plan.getItemId() == DISH) {
                return plan.getRemainQuantity();
            }
        }
        return -1;
    }

    /**
     * Builds one order line for the dish with the given count; no and parentNo are both g-1, spu
     * id 100 and type 1.
     */
    private static OrderGoods dish(int count) {
        OrderGoods goods = new OrderGoods();
        goods.setSkuId(DISH);
        goods.setSpuId(100L);
        goods.setName("宫保鸡丁");
        goods.setCount(count);
        goods.setType(1);
        goods.setNo("g-1");
        goods.setParentNo("g-1");
        return goods;
    }

    /**
     * Builds a check request holding one line for the dish; count is a double here, unlike the int
     * in dish().
     */
    private static OrderGoodsInfoReq order(double count) {
        OrderGoodsInfo info = new OrderGoodsInfo();
        info.setSkuId(DISH);
        info.setName("宫保鸡丁");
        info.setCount(count);
        OrderGoodsInfoReq req = new OrderGoodsInfoReq();
        req.setOrderGoodsInfoList(Collections.singletonList(info));
        return req;
    }

    /**
     * Sends a request to the embedded server and returns the body parsed as a JSON object; any
     * status other than 200 fails the test.
     */
    private JsonObject call(String method, String path, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        conn.setRequestMethod(method);
        // A body is written only when given, so GET calls pass null and send none.
        if (body != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(200, conn.getResponseCode());
        // Collects all bytes before decoding, so a multi-byte UTF-8 character split across two
        // reads is still decoded whole.
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            return new JsonParser().parse(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
