package com.sankuai.sjst.local.sever.http;

import static com.sankuai.sjst.local.sever.http.LocalServerMain.dish;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * README 的启动与 curl：HttpServerMain.main 起本地服务，路由经依赖注入组件取得 servlet；主收银用离线帐号登录后在 A1 开台、
 * 下两道菜、退一道、算单、现金付清后结账，订单列表里订单为已结账；开空的或不存在的桌台得到桌台的错误码
 */
public class HttpServerMainOrderFlowTest {

    private static final String CHICKEN = "0123456789abcdef0123456789abcde1";

    private static final String COLA = "0123456789abcdef0123456789abcde2";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        LocalServerMain.stop();
    }

    @Test
    public void mainServesDineInFromOpeningToThePaidOrderList() throws Exception {
        LocalServerMain server = LocalServerMain.start(tmp.newFolder("ls"));

        assertEquals(ExceptionCode.TABLE_NOT_FOUND.getCode(),
                server.post("/api/v1/order-tables/open", "{\"tableId\":999,\"customerCount\":2}").get("code").getAsInt());
        JsonObject empty = server.post("/api/v1/order-tables/open", "{\"customerCount\":2}");
        assertEquals(empty.toString(), ExceptionCode.TABLE_NOT_FOUND.getCode(), empty.get("code").getAsInt());

        String orderId = server.openA1();
        server.order(orderId, dish(CHICKEN, 11L, "宫保鸡丁", 2800L), dish(COLA, 22L, "可乐", 600L));

        JsonObject returned = server.post("/api/v1/order/goods/retreat", "{\"orderId\":\"" + orderId + "\",\"orderVersion\":"
                + server.detail(orderId).getOrderVersion() + ",\"reason\":\"上错了\",\"dishList\":[{\"no\":\"" + COLA
                + "\",\"count\":1,\"isCombo\":false}]}");
        assertEquals(returned.toString(), 0, returned.get("code").getAsInt());

        JsonObject calculated = server.post("/api/v1/orders/calculate",
                "{\"order\":" + GsonUtil.t2Json(server.detail(orderId)) + "}");
        assertEquals(calculated.toString(), 0, calculated.get("code").getAsInt());
        long receivable = calculated.getAsJsonObject("data").getAsJsonObject("order").getAsJsonObject("base")
                .get("receivable").getAsLong();
        assertEquals(2800L, receivable);

        server.payCashAndCheckout(orderId, receivable);

        JsonObject list = server.post("/api/v1/order/list", "{\"queryTimeType\":1,\"beginTime\":0,\"endTime\":"
                + Long.MAX_VALUE / 2 + ",\"pageSize\":10,\"status\":" + OrderStatusEnum.SETTLED.getStatus() + "}");
        assertEquals(list.toString(), 0, list.get("code").getAsInt());
        JsonArray items = list.getAsJsonObject("data").getAsJsonArray("items");
        assertEquals(list.toString(), 1, items.size());
        assertEquals(orderId, items.get(0).getAsJsonObject().get("orderId").getAsString());
        JsonObject base = items.get(0).getAsJsonObject().getAsJsonObject("base");
        assertEquals(OrderStatusEnum.SETTLED.getStatus().intValue(), base.get("status").getAsInt());
        assertEquals(list.toString(), 2800L, base.get("payed").getAsLong());
    }
}
