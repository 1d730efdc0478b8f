/*
 * Checks the snack checkout endpoint with one new fast-food order sent together with a single paid
 * cash payment of 2800. Unlike the cart flow, the client makes the order id, so the stored order
 * can be fetched with the server helper's detail call right after checkout. The stored order must
 * be settled, hold exactly one payment and have a base paid amount of 2800, so the cash sent with
 * the order is recorded once, not added again.
 */
package com.sankuai.sjst.local.sever.http;

import static com.sankuai.sjst.local.sever.http.LocalServerMain.dish;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.sankuai.sjst.local.server.utils.GsonUtil;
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
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 快餐结账（经 HttpServerMain 起的本地服务）：端上把一张新快餐单连同现金支付一起结账，订单已结、现金只记一笔
 */
public class SnackCheckoutHttpTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The server started inside the test is always handed to stop, pass or fail.
     */
    @After
    public void tearDown() {
        LocalServerMain.stop();
    }

    @Test
    public void aNewSnackOrderIsSettledWithOneCashPay() throws Exception {
        LocalServerMain server = LocalServerMain.start(tmp.newFolder("ls"));
        Order order = new Order();
        // A random UUID with its dashes removed gives a 32-character hex id; the base gets the
        // same id just below, so order and base agree.
        order.setOrderId(UUID.randomUUID().toString().replace("-", ""));
        order.setPoiId(9);
        order.setBase(new OrderBase());
        order.getBase().setOrderId(order.getOrderId());
        order.getBase().setPoiId(9);
        order.getBase().setBusinessType(OrderBusinessTypeEnum.FAST_FOOD.getType());
        order.getBase().setStatus(OrderStatusEnum.CREATED.getStatus());
        order.getBase().setType(OrderTypeEnum.DINE_IN.getType());
        order.getBase().setSource(OrderSourceEnum.POS.getSource());
        order.getBase().setCustomerCount(1);
        // The singleton list is copied into an ArrayList so the goods list can be changed; the
        // next line sets the dish's attrs to an empty list, not null.
        order.setGoods(new ArrayList<>(Collections.singletonList(dish("0123456789abcdef0123456789abcde1", 11L, "宫保鸡丁", 2800L))));
        order.getGoods().get(0).setAttrs(new ArrayList<>());
        // One cash pay: cashier method, PAY type, already PAID, with 2800 paid, the same number
        // given to dish for the only dish.
        OrderPay cash = new OrderPay();
        cash.setPayType(PayMethodTypeEnum.CASHIER.getCode());
        cash.setType(OrderPayTypeEnum.PAY.getCode());
        cash.setStatus(OrderPayStatusEnum.PAID.getStatus());
        cash.setPayed(2800L);
        // The pay list is copied into an ArrayList as well, so it can be changed like the goods
        // list.
        order.setPays(new ArrayList<>(Collections.singletonList(cash)));

        // Checkout takes the whole order with its pays in one OrderTO; code 0 is checked before
        // the stored order is read.
        JsonObject settled = server.post("/api/v1/orders/snack/checkout", GsonUtil.t2Json(new OrderTO().setOrder(order)));
        assertEquals(settled.toString(), 0, settled.get("code").getAsInt());
        Order stored = server.detail(order.getOrderId());
        // intValue unboxes the enum's status so it compares as a number with the stored base
        // status.
        assertEquals(OrderStatusEnum.SETTLED.getStatus().intValue(), stored.getBase().getStatus());
        // Exactly one stored pay means checkout kept the sent cash pay once and added no second
        // record for it.
        assertEquals(1, stored.getPays().size());
        assertEquals(2800L, stored.getBase().getPayed());
    }
}
