package com.sankuai.sjst.rms.ls.order.service;

import static com.sankuai.sjst.rms.ls.order.service.OrderTestServer.dish;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderServlet_Factory;
import com.sankuai.sjst.rms.ls.kds.api.ApiV1KdsOrderServlet_MembersInjector;
import com.sankuai.sjst.rms.ls.kds.api.KdsController;
import com.sankuai.sjst.rms.ls.kds.api.KdsController_Factory;
import com.sankuai.sjst.rms.ls.kds.api.KdsController_MembersInjector;
import com.sankuai.sjst.rms.ls.kds.service.KdsOrderService;
import com.sankuai.sjst.rms.ls.kds.service.KdsOrderService_Factory;
import com.sankuai.sjst.rms.ls.kds.service.KdsOrderService_MembersInjector;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersSnackCheckoutServlet_Factory;
import com.sankuai.sjst.rms.ls.order.api.ApiV1OrdersSnackCheckoutServlet_MembersInjector;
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
 * 后厨显示（KDS）拉单：快餐在主收银上下单结账（/api/v1/orders/snack/checkout），KDS 拉近 30 分钟的订单
 * （/api/v1/kds/order）时列出这一单及其菜品
 */
public class KdsOrderListTest {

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
        user.setPoiId(9);
        user.setToken("token-9");
        MasterPosContext.setUser(user);

        final OrderKdsAdapterService orderKdsAdapterService = new OrderKdsAdapterService();
        orderKdsAdapterService.orderDao = server.orderDao;
        orderKdsAdapterService.orderGoodsDao = server.orderGoodsDao;
        orderKdsAdapterService.orderBaseDao = server.orderBaseDao;
        orderKdsAdapterService.orderLogDao = server.orderLogDao;
        orderKdsAdapterService.orderBatchDao = server.orderBatchDao;
        orderKdsAdapterService.accountRemote = server.accountRemote;
        final OrderManageService orderManageService = OrderManageService_Factory.create(
                OrderManageService_MembersInjector.create(() -> server.orderDao, () -> server.orderLogDao,
                        () -> server.orderBaseDao, () -> server.orderPayDao, () -> server.orderGoodsDao,
                        () -> server.accountRemote, () -> null, () -> new OrderInvoiceRemote(), () -> null)).get();
        orderKdsAdapterService.orderManageService = orderManageService;

        final SnackOrderManager snackOrderManager = SnackOrderManager_Factory.create(SnackOrderManager_MembersInjector.create(
                () -> orderManageService, () -> server.pushRemote, () -> server.orderService, () -> server.tradeEventService,
                () -> orderKdsAdapterService, () -> null)).get();
        final SnackOrderController snackOrderController = SnackOrderController_Factory.create(
                SnackOrderController_MembersInjector.create(() -> snackOrderManager)).get();
        server.serve("/api/v1/orders/snack/checkout", ApiV1OrdersSnackCheckoutServlet_Factory.create(
                ApiV1OrdersSnackCheckoutServlet_MembersInjector.create(() -> snackOrderController)).get());

        final OrderInterfaceImpl orderInterface = new OrderInterfaceImpl();
        OrderInterfaceImpl_MembersInjector.create(() -> server.orderTableService, () -> server.orderService,
                () -> orderKdsAdapterService, () -> server.orderTableManager, () -> null, () -> null, () -> null,
                () -> server.orderManager, () -> server.pushRemote, () -> null, () -> null, () -> null,
                () -> server.orderCalculateService).injectMembers(orderInterface);
        final KdsOrderService kdsOrderService = KdsOrderService_Factory.create(
                KdsOrderService_MembersInjector.create(() -> orderInterface, () -> null)).get();
        final KdsController kdsController = KdsController_Factory.create(
                KdsController_MembersInjector.create(() -> kdsOrderService, () -> null)).get();
        server.serve("/api/v1/kds/order", ApiV1KdsOrderServlet_Factory.create(
                ApiV1KdsOrderServlet_MembersInjector.create(() -> kdsController)).get());
        server.start();
    }

    @Test
    public void aSnackOrderCheckedOutAtTheTillIsInTheKdsList() throws Exception {
        Order order = new Order();
        order.setOrderId(UUID.randomUUID().toString().replace("-", ""));
        order.setOrderVersion(0);
        order.setPoiId(9);
        order.setBase(new OrderBase());
        order.getBase().setOrderId(order.getOrderId());
        order.getBase().setPoiId(9);
        order.getBase().setBusinessType(OrderBusinessTypeEnum.FAST_FOOD.getType());
        order.getBase().setStatus(OrderStatusEnum.CREATED.getStatus());
        order.getBase().setType(OrderTypeEnum.DINE_IN.getType());
        order.getBase().setSource(OrderSourceEnum.POS.getSource());
        order.getBase().setTableType(0);
        order.getBase().setCustomerCount(1);
        order.setGoods(new ArrayList<>());
        order.getGoods().add(dish("g1", 11L, "宫保鸡丁", null, 2800L, 1));
        // 端上的菜品做法加料为空列表（不是 null）
        order.getGoods().get(0).setAttrs(new ArrayList<>());
        OrderPay cash = new OrderPay();
        cash.setPayType(PayMethodTypeEnum.CASHIER.getCode());
        cash.setPayTypeName("现金");
        cash.setType(OrderPayTypeEnum.PAY.getCode());
        cash.setStatus(OrderPayStatusEnum.PAID.getStatus());
        cash.setPayed(2800L);
        order.setPays(new ArrayList<>());
        order.getPays().add(cash);
        JsonObject checkedOut = server.post("/api/v1/orders/snack/checkout", GsonUtil.t2Json(new OrderTO().setOrder(order)));
        assertEquals(checkedOut.toString(), 0, checkedOut.get("code").getAsInt());

        JsonObject listed = server.post("/api/v1/kds/order", "{\"timeSpan\":30}");
        assertEquals(listed.toString(), 0, listed.get("code").getAsInt());
        JsonArray orders = listed.getAsJsonArray("data");
        assertEquals(listed.toString(), 1, orders.size());
        JsonObject kdsOrder = orders.get(0).getAsJsonObject();
        assertEquals(server.orderDao.queryBase(order.getOrderId()).getOrderNo(), kdsOrder.get("tradeNo").getAsString());
        assertEquals("宫保鸡丁", kdsOrder.getAsJsonArray("orderItemDTOS").get(0).getAsJsonObject().get("skuName").getAsString());
    }
}
