/*
 * Drives a full dine-in flow over HTTP against a server started by LocalServerMain. It opens A1,
 * places one dish, pays the total in cash and checks out, then queries the order list filtered to
 * settled orders. The check is that exactly that order comes back, settled and with the full
 * amount paid.
 */
package com.sankuai.sjst.local.sever.http;

import static com.sankuai.sjst.local.sever.http.LocalServerMain.dish;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * README 的启动与 curl：HttpServerMain.main 起本地服务，路由经依赖注入组件取得 servlet；主收银用离线帐号登录后在 A1 开台、
 * 下一道菜、现金付清后结账，订单列表里订单为已结账
 */
public class HttpServerMainOrderFlowTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Stops the server and resets the shared static state so later tests can start their own
        // server.
        LocalServerMain.stop();
    }

    @Test
    public void mainServesDineInFromOpeningToThePaidOrderList() throws Exception {
        LocalServerMain server = LocalServerMain.start(tmp.newFolder("ls"));
        String orderId = server.openA1();
        server.order(orderId, dish("0123456789abcdef0123456789abcde1", 11L, "宫保鸡丁", 2800L));
        server.payCashAndCheckout(orderId, 2800L);

        // Times from 0 to half of Long.MAX_VALUE cover any order time, and the status filter keeps
        // only settled orders.
        JsonObject list = server.post("/api/v1/order/list", "{\"queryTimeType\":1,\"beginTime\":0,\"endTime\":"
                + Long.MAX_VALUE / 2 + ",\"pageSize\":10,\"status\":" + OrderStatusEnum.SETTLED.getStatus() + "}");
        assertEquals(list.toString(), 0, list.get("code").getAsInt());
        JsonArray items = list.getAsJsonObject("data").getAsJsonArray("items");
        assertEquals(list.toString(), 1, items.size());
        assertEquals(orderId, items.get(0).getAsJsonObject().get("orderId").getAsString());
        JsonObject base = items.get(0).getAsJsonObject().getAsJsonObject("base");
        assertEquals(OrderStatusEnum.SETTLED.getStatus().intValue(), base.get("status").getAsInt());
        // The cash payment of 2800 equals the one dish's price, so the paid total matches.
        assertEquals(list.toString(), 2800L, base.get("payed").getAsLong());
    }
}
