/*
 * Orders chicken (2800) and cola (600) on A1. It gives the cola away, urges the chicken and
 * reprices it to 2500, each request carrying the order's current version. The order must then show
 * amount 3100, receivable 2500 and chicken at 2500, and its logs must include both an urge and a
 * give entry.
 */
package com.sankuai.sjst.local.sever.http;

import static com.sankuai.sjst.local.sever.http.LocalServerMain.dish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.OrderLogConstant;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 菜品操作（经 HttpServerMain 起的本地服务）：赠一份菜（作为优惠从应收里减去）、催菜、改价，订单的金额、菜价与操作日志随之变化
 */
public class DishOperationsHttpTest {

    /**
     * 32-character dish numbers that the operation requests use to point at an order line.
     */
    private static final String CHICKEN = "0123456789abcdef0123456789abcde1";

    private static final String COLA = "0123456789abcdef0123456789abcde2";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        LocalServerMain.stop();
    }

    @Test
    public void givingUrgingAndRepricingDishes() throws Exception {
        LocalServerMain server = LocalServerMain.start(tmp.newFolder("ls"));
        String orderId = server.openA1();
        server.order(orderId, dish(CHICKEN, 11L, "宫保鸡丁", 2800L), dish(COLA, 22L, "可乐", 600L));

        JsonObject given = server.post("/api/v1/order/goods/give", operate(server, orderId, "请客", COLA));
        assertEquals(given.toString(), 0, given.get("code").getAsInt());
        JsonObject urged = server.post("/api/v1/order/goods/urge", operate(server, orderId, null, CHICKEN));
        assertEquals(urged.toString(), 0, urged.get("code").getAsInt());
        // Only the chicken line gets a new price. Amount becomes 2500 + 600 = 3100.
        JsonObject repriced = server.post("/api/v1/order/goods/price/modify", "{\"orderId\":\"" + orderId
                + "\",\"orderVersion\":" + server.detail(orderId).getOrderVersion() + ",\"goods\":[{\"no\":\"" + CHICKEN
                + "\",\"price\":2500}]}");
        assertEquals(repriced.toString(), 0, repriced.get("code").getAsInt());

        // 改价后 25 + 6 元，赠送的可乐作为优惠减去，应收 25 元
        Order order = server.detail(orderId);
        assertEquals(3100L, order.getBase().getAmount());
        assertEquals(2500L, order.getBase().getReceivable());
        // Only the chicken line is checked. The cola keeps its price and is removed through the
        // discount instead.
        for (OrderGoods goods : order.getGoods()) {
            if (CHICKEN.equals(goods.getNo())) {
                assertEquals(2500L, goods.getPrice());
            }
        }
        // Each flag is OR-ed across all log entries, so it only needs one matching entry anywhere
        // in the list.
        boolean urgedLogged = false;
        boolean givenLogged = false;
        for (JsonElement log : server.get("/api/v1/order/detail?orderId=" + orderId).getAsJsonObject("data")
                .getAsJsonArray("logs")) {
            int type = log.getAsJsonObject().get("type").getAsInt();
            urgedLogged |= OrderLogConstant.OrderLogTypeEnum.GOODS_URGE.getCode() == type;
            givenLogged |= OrderLogConstant.OrderLogTypeEnum.GOODS_GIVE.getCode() == type;
        }
        assertTrue(urgedLogged);
        assertTrue(givenLogged);
    }

    /** 对一份菜的操作请求，带订单当前版本 */
    private static String operate(LocalServerMain server, String orderId, String reason, String no) throws Exception {
        // Builds the JSON by hand, reading the version at call time. A null reason is written as
        // JSON `null`, and one uncombined unit of dish `no` is targeted.
        return "{\"orderId\":\"" + orderId + "\",\"orderVersion\":" + server.detail(orderId).getOrderVersion() + ",\"reason\":" + (reason == null ? "null" : "\"" + reason + "\"")
                + ",\"dishList\":[{\"no\":\"" + no + "\",\"count\":1,\"isCombo\":false}]}";
    }
}
