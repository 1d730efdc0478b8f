/*
 * Runs the fast-food checkout, KDS and pickup endpoints against one OrderTestServer per test.
 * setUp sets a logged-in master POS user, wires the KDS adapter and order-manage services onto the
 * server's DAOs by hand, and registers every route before start. checkOutSnackOrder posts a paid
 * one-dish order and returns the local object. Tests then query the KDS endpoints or the call and
 * pickup lists and check results through the order DAO. The adapter service is shared by the snack
 * checkout chain and OrderInterfaceImpl, and OrderManageService backs both the adapter and the
 * pickup controller, so one checkout is seen by every reader.
 */
package com.sankuai.sjst.rms.ls.order.service;

import static com.sankuai.sjst.rms.ls.order.service.OrderTestServer.dish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sankuai.rmsconfig.config.thrift.model.business.CommonBusinessSettingTO;
import com.sankuai.rmsconfig.config.thrift.model.business.SerialNumberSettingTO;
import com.sankuai.sjst.erp.config.common.enums.businessSetting.mtpos.SerialNoType;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.config.domain.CashierConfigDO;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderModeServlet_Factory;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderModeServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderNotifyServlet_Factory;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderNotifyServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderServlet_Factory;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.kds.api.KdsController;
import com.sankuai.sjst.rms.ls.kds.api.KdsController_Factory;
import com.sankuai.sjst.rms.ls.kds.api.KdsController_MembersInjector;
import com.sankuai.sjst.rms.ls.kds.api.KdsNotifyType;
import com.sankuai.sjst.rms.ls.kds.common.KdsModeEnum;
import com.sankuai.sjst.rms.ls.kds.service.KdsOrderService;
import com.sankuai.sjst.rms.ls.kds.service.KdsOrderService_Factory;
import com.sankuai.sjst.rms.ls.kds.service.KdsOrderService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersCallListServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersCallListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupAllUpdateServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupAllUpdateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupListServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupListServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupUpdateServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersPickupUpdateServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersSnackCheckoutServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersSnackCheckoutServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.OrderPickupController;
import com.sankuai.sjst.rms.ls.order.api.OrderPickupController_Factory;
import com.sankuai.sjst.rms.ls.order.api.OrderPickupController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.SnackOrderController;
import com.sankuai.sjst.rms.ls.order.api.SnackOrderController_Factory;
import com.sankuai.sjst.rms.ls.order.api.SnackOrderController_MembersInjector;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.constant.PickupEnum;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderInterfaceImpl;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderInterfaceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.order.manager.SnackOrderManager;
import com.sankuai.sjst.rms.ls.order.manager.SnackOrderManager_Factory;
import com.sankuai.sjst.rms.ls.order.manager.SnackOrderManager_MembersInjector;
import com.sankuai.sjst.rms.ls.order.remote.OrderInvoiceRemote;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.util.ArrayList;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 后厨显示（KDS）与叫号取餐：快餐在主收银上下单结账（/api/v1/orders/snack/checkout），KDS 拉近 30 分钟的订单
 * （/api/v1/kds/order）时列出这一单及其菜品；KDS 回调取餐（/api/v1/kds/order/notify）时这一单记为已取餐；
 * 叫号模式（/api/v1/kds/order/mode）由 KDS 设定、读回；结账的快餐在叫号列表里，标记取餐（单个或一个时段内全部）后转入
 * 已取餐列表
 */
public class KdsOrderListTest {

    /**
     * A new directory per test, used as the server's root and deleted by JUnit afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private OrderTestServer server;

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        server = new OrderTestServer(tmp.getRoot());
        // 主收银已登录（KDS 只在登录后拉单）
        MasterPosContext.User user = new MasterPosContext.User();
        // Poi id 9 matches the poi id that checkOutSnackOrder puts on each order and its base.
        user.setPoiId(9);
        user.setToken("token-9");
        MasterPosContext.setUser(user);

        // Fields are assigned directly rather than through an injector. All its DAOs and the
        // account remote come from the server, so it reads the rows that checkout writes.
        final OrderKdsAdapterService orderKdsAdapterService = new OrderKdsAdapterService();
        orderKdsAdapterService.orderDao = server.orderDao;
        orderKdsAdapterService.orderGoodsDao = server.orderGoodsDao;
        orderKdsAdapterService.orderBaseDao = server.orderBaseDao;
        orderKdsAdapterService.orderLogDao = server.orderLogDao;
        orderKdsAdapterService.orderBatchDao = server.orderBatchDao;
        orderKdsAdapterService.accountRemote = server.accountRemote;
        // Order-manage service over the server's DAOs and account remote, with a fresh
        // OrderInvoiceRemote and two null slots. It goes into the adapter after construction and
        // is reused by the snack manager and the pickup controller.
        final OrderManageService orderManageService = OrderManageService_Factory.create(
                OrderManageService_MembersInjector.create(() -> server.orderDao, () -> server.orderLogDao,
                        () -> server.orderBaseDao, () -> server.orderPayDao, () -> server.orderGoodsDao,
                        () -> server.accountRemote, () -> null, () -> new OrderInvoiceRemote(), () -> null)).get();
        orderKdsAdapterService.orderManageService = orderManageService;

        // The snack manager is handed the adapter service and the server's trade event service
        // alongside orderManageService. The checkout controller and servlet are built on top of
        // it.
        final SnackOrderManager snackOrderManager = SnackOrderManager_Factory.create(SnackOrderManager_MembersInjector.create(
                () -> orderManageService, () -> server.pushRemote, () -> server.orderService, () -> server.tradeEventService,
                () -> orderKdsAdapterService, () -> null)).get();
        final SnackOrderController snackOrderController = SnackOrderController_Factory.create(
                SnackOrderController_MembersInjector.create(() -> snackOrderManager)).get();
        server.serve("/api/v1/orders/snack/checkout", ApiV1OrdersSnackCheckoutServlet_Factory.create(
                ApiV1OrdersSnackCheckoutServlet_MembersInjector.create(() -> snackOrderController)).get());

        // The third injector slot carries the adapter service. The positions that InvoiceTest
        // fills with its print and invoice managers are null here.
        final OrderInterfaceImpl orderInterface = new OrderInterfaceImpl();
        OrderInterfaceImpl_MembersInjector.create(() -> server.orderTableService, () -> server.orderService,
                () -> orderKdsAdapterService, () -> server.orderTableManager, () -> null, () -> null, () -> null,
                () -> server.orderManager, () -> server.pushRemote, () -> null, () -> null, () -> null,
                () -> server.orderCalculateService).injectMembers(orderInterface);
        // KdsOrderService reads orders through orderInterface. KdsController combines it with the
        // server's KDS base service.
        final KdsOrderService kdsOrderService = KdsOrderService_Factory.create(
                KdsOrderService_MembersInjector.create(() -> orderInterface, () -> null)).get();
        final KdsController kdsController = KdsController_Factory.create(
                KdsController_MembersInjector.create(() -> kdsOrderService, () -> server.kdsBaseService)).get();
        server.serve("/api/v1/kds/order", ApiV1KdsOrderServlet_Factory.create(
                ApiV1KdsOrderServlet_MembersInjector.create(() -> kdsController)).get());
        // The notify servlet also receives a KdsNotifyType constructor reference. Tests pass the
        // notify kind as the type query parameter, for example KDSPickupOrder.
        server.serve("/api/v1/kds/order/notify", ApiV1KdsOrderNotifyServlet_Factory.create(
                ApiV1KdsOrderNotifyServlet_MembersInjector.create(() -> kdsController, KdsNotifyType::new)).get());
        server.serve("/api/v1/kds/order/mode", ApiV1KdsOrderModeServlet_Factory.create(
                ApiV1KdsOrderModeServlet_MembersInjector.create(() -> kdsController)).get());
        // The pickup controller shares orderManageService, so the call and pickup lists read the
        // same orders that snack checkout stores.
        final OrderPickupController orderPickupController = OrderPickupController_Factory.create(
                OrderPickupController_MembersInjector.create(() -> orderManageService, () -> server.pushRemote)).get();
        server.serve("/api/v1/orders/call/list", ApiV1OrdersCallListServlet_Factory.create(
                ApiV1OrdersCallListServlet_MembersInjector.create(() -> orderPickupController)).get());
        server.serve("/api/v1/orders/pickup/list", ApiV1OrdersPickupListServlet_Factory.create(
                ApiV1OrdersPickupListServlet_MembersInjector.create(() -> orderPickupController)).get());
        server.serve("/api/v1/orders/pickup/update", ApiV1OrdersPickupUpdateServlet_Factory.create(
                ApiV1OrdersPickupUpdateServlet_MembersInjector.create(() -> orderPickupController)).get());
        server.serve("/api/v1/orders/pickup/all/update", ApiV1OrdersPickupAllUpdateServlet_Factory.create(
                ApiV1OrdersPickupAllUpdateServlet_MembersInjector.create(() -> orderPickupController)).get());
        // Start only after every route is served.
        server.start();
    }

    /** 主收银上结账的一单快餐（宫保鸡丁 28 元，现金） */
    private Order checkOutSnackOrder() throws Exception {
        // The order id is a random UUID with its dashes removed, so repeated calls in one test
        // create distinct orders. The version starts at 0.
        Order order = new Order();
        order.setOrderId(UUID.randomUUID().toString().replace("-", ""));
        order.setOrderVersion(0);
        order.setPoiId(9);
        order.setBase(new OrderBase());
        order.getBase().setOrderId(order.getOrderId());
        order.getBase().setPoiId(9);
        // Business type FAST_FOOD with status CREATED makes this a new snack order. The checkout
        // endpoint creates it and pays it in one call.
        order.getBase().setBusinessType(OrderBusinessTypeEnum.FAST_FOOD.getType());
        order.getBase().setStatus(OrderStatusEnum.CREATED.getStatus());
        order.getBase().setType(OrderTypeEnum.DINE_IN.getType());
        order.getBase().setSource(OrderSourceEnum.POS.getSource());
        order.getBase().setTableType(0);
        order.getBase().setCustomerCount(1);
        order.setGoods(new ArrayList<>());
        // One dish priced 2800, the same as the cash payment below, so the order is fully paid.
        order.getGoods().add(dish("g1", 11L, "宫保鸡丁", null, 2800L, 1));
        // 端上的菜品做法加料为空列表（不是 null）
        order.getGoods().get(0).setAttrs(new ArrayList<>());
        // A single cash payment of 2800, typed PAY and already PAID.
        OrderPay cash = new OrderPay();
        cash.setPayType(PayMethodTypeEnum.CASHIER.getCode());
        cash.setPayTypeName("现金");
        cash.setType(OrderPayTypeEnum.PAY.getCode());
        cash.setStatus(OrderPayStatusEnum.PAID.getStatus());
        cash.setPayed(2800L);
        order.setPays(new ArrayList<>());
        order.getPays().add(cash);
        // Success is asserted here, so a test using this helper fails at checkout rather than at a
        // later, less telling check.
        JsonObject checkedOut = server.post("/api/v1/orders/snack/checkout", GsonUtil.t2Json(new OrderTO().setOrder(order)));
        assertEquals(checkedOut.toString(), 0, checkedOut.get("code").getAsInt());
        // Returns the local object. Fields the server assigns, such as the order number and pickup
        // number, must be read back through the DAO.
        return order;
    }

    @Test
    public void aSnackOrderCheckedOutAtTheTillIsInTheKdsList() throws Exception {
        Order order = checkOutSnackOrder();

        // The freshly checked-out order is the only one in the store, so exactly one is listed.
        JsonObject listed = server.post("/api/v1/kds/order", "{\"timeSpan\":30}");
        assertEquals(listed.toString(), 0, listed.get("code").getAsInt());
        JsonArray orders = listed.getAsJsonArray("data");
        assertEquals(listed.toString(), 1, orders.size());
        JsonObject kdsOrder = orders.get(0).getAsJsonObject();
        // On the KDS side tradeNo is the stored order number, and dishes appear under
        // orderItemDTOS with their skuName.
        assertEquals(server.orderDao.queryBase(order.getOrderId()).getOrderNo(), kdsOrder.get("tradeNo").getAsString());
        assertEquals("宫保鸡丁", kdsOrder.getAsJsonArray("orderItemDTOS").get(0).getAsJsonObject().get("skuName").getAsString());
    }

    @Test
    public void aPickupNotifyFromTheKdsMarksTheOrderPickedUp() throws Exception {
        Order order = checkOutSnackOrder();
        // The notify names the order by its stored order number, not by its id.
        String tradeNo = server.orderDao.queryBase(order.getOrderId()).getOrderNo();
        // A new snack order starts as NOT_PICKUP.
        assertEquals(PickupEnum.NOT_PICKUP.getCode(), server.orderDao.queryBase(order.getOrderId()).getPickup().intValue());

        // The notify kind goes in the type parameter; the body carries the order number and an
        // operator name.
        JsonObject notified = server.post("/api/v1/kds/order/notify?type=KDSPickupOrder",
                "{\"tradeNo\":\"" + tradeNo + "\",\"operator\":\"后厨\"}");

        assertEquals(notified.toString(), 0, notified.get("code").getAsInt());
        assertEquals(PickupEnum.PICKED_UP.getCode(), server.orderDao.queryBase(order.getOrderId()).getPickup().intValue());
    }

    @Test
    public void theCallModeSetByTheKdsIsReadBack() throws Exception {
        // Before any change the mode reads back as POS.
        assertEquals(KdsModeEnum.POS.getMode().intValue(), server.get("/api/v1/kds/order/mode")
                .getAsJsonObject("data").get("mode").getAsInt());

        // The mode is set through a query parameter with an empty body; data true confirms the
        // change.
        JsonObject set = server.post("/api/v1/kds/order/mode?mode=" + KdsModeEnum.MT_KDS.getMode(), "");

        assertEquals(set.toString(), true, set.get("data").getAsBoolean());
        assertEquals(KdsModeEnum.MT_KDS.getMode().intValue(), server.get("/api/v1/kds/order/mode")
                .getAsJsonObject("data").get("mode").getAsInt());
    }

    /** 叫号或已取餐列表里的订单数（本时段内、第一页） */
    private int listed(String path) throws Exception {
        // Asks for page 1 of up to 20 orders between time 0 and one hour ahead, a window that
        // covers any order made during the test. Only the item count is returned.
        JsonObject listed = server.post(path,
                "{\"pageNo\":1,\"pageSize\":20,\"beginTime\":0,\"endTime\":" + (System.currentTimeMillis() + 3600000L) + "}");
        assertEquals(listed.toString(), 0, listed.get("code").getAsInt());
        return listed.getAsJsonObject("data").getAsJsonArray("items").size();
    }

    @Test
    public void aCheckedOutSnackOrderIsOnTheCallListUntilItIsMarkedPickedUp() throws Exception {
        Order order = checkOutSnackOrder();
        // Right after checkout the order is on the call list and not yet on the pickup list.
        assertEquals(1, listed("/api/v1/orders/call/list"));
        assertEquals(0, listed("/api/v1/orders/pickup/list"));

        // Marks one order through an id list, which moves it from the call list to the pickup
        // list.
        JsonObject marked = server.post("/api/v1/orders/pickup/update", "{\"orderIdList\":[\"" + order.getOrderId() + "\"]}");

        assertTrue(marked.toString(), marked.get("data").getAsBoolean());
        assertEquals(0, listed("/api/v1/orders/call/list"));
        assertEquals(1, listed("/api/v1/orders/pickup/list"));
    }

    @Test
    public void markingAllOrdersOfATimeSpanPickedUpEmptiesTheCallListButNeedsBothBounds() throws Exception {
        // Two orders, so the bulk update is shown to mark more than one.
        checkOutSnackOrder();
        checkOutSnackOrder();
        assertEquals(2, listed("/api/v1/orders/call/list"));

        long endTime = System.currentTimeMillis() + 3600000L;
        // startTime 0 is refused with ORDER_PICKUP_REQ_ILLEGAL even though the window would cover
        // both orders. The endpoint treats 0 as a missing bound.
        assertEquals(ExceptionCode.ORDER_PICKUP_REQ_ILLEGAL.getCode(), server.post(
                "/api/v1/orders/pickup/all/update?startTime=0&endTime=" + endTime, "").get("code").getAsInt());

        // startTime 1 covers the same two orders and is accepted; both move to the pickup list.
        JsonObject marked = server.post("/api/v1/orders/pickup/all/update?startTime=1&endTime=" + endTime, "");

        assertTrue(marked.toString(), marked.get("data").getAsBoolean());
        assertEquals(0, listed("/api/v1/orders/call/list"));
        assertEquals(2, listed("/api/v1/orders/pickup/list"));
    }

    @Test
    public void pickupNumbersCountOnFromAStartNumberShorterThanFourDigits() throws Exception {
        // Business setting with zero-reset serial numbers from start 1 to end 9999. It is saved
        // with cv 1 before any checkout, so the first pickup number already follows it.
        CashierConfigDO businessSetting = new CashierConfigDO();
        businessSetting.setModule(ConfigModuleEnum.POS_BUSINESS_SETTING.getModule());
        businessSetting.setContent(GsonUtil.t2Json(new CommonBusinessSettingTO().setSerialNumberSetting(
                new SerialNumberSettingTO().setType(SerialNoType.ZERO_RESET.getType()).setStartNo("1").setEndNo("9999"))));
        businessSetting.setCv(1L);
        server.cashierConfigDao.save(businessSetting);

        Order first = checkOutSnackOrder();
        Order second = checkOutSnackOrder();

        // The first number is the start value exactly as written, "1". The next is padded to four
        // digits, "0002", matching the width of the end number.
        assertEquals("1", server.orderDao.queryBase(first.getOrderId()).getPickupNo());
        assertEquals("0002", server.orderDao.queryBase(second.getOrderId()).getPickupNo());
    }
}
