/*
 * Exercises the oddment reduction endpoint on an order with one 2880 dish. Each request body is
 * the full order read back from the server, with a new oddment and with the version that was read.
 * The test sets an oddment, changes it, then replays an order snapshot taken before the change.
 * The receivable is checked after each step to see whether the change was applied.
 */
package com.sankuai.sjst.local.sever.http;

import static com.sankuai.sjst.local.sever.http.LocalServerMain.dish;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 抹零（经 HttpServerMain 起的本地服务）：已下单的订单抹去零头后应收随之减少，再改抹零时先退回上次的；带旧版本的请求被拒
 */
public class OrderReductionHttpTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        LocalServerMain.stop();
    }

    @Test
    public void oddmentComesOffTheReceivable() throws Exception {
        LocalServerMain server = LocalServerMain.start(tmp.newFolder("ls"));
        String orderId = server.openA1();
        server.order(orderId, dish("0123456789abcdef0123456789abcde1", 11L, "宫保鸡丁", 2880L));

        // Oddment 80 on 2880 brings the receivable to 2800. The order is read fresh so that it
        // carries the current version.
        JsonObject reduced = server.post("/api/v1/order/update/reduction", reduction(server.detail(orderId), 80L));
        assertEquals(reduced.toString(), 0, reduced.get("code").getAsInt());
        // This snapshot is kept for later and becomes out of date once the next reduction bumps
        // the version.
        Order stale = server.detail(orderId);
        assertEquals(2800L, stale.getBase().getReceivable());
        // The data field of a successful reduction is the new order version, and it matches the
        // version the detail reports.
        assertEquals(reduced.get("data").getAsInt(), stale.getOrderVersion());

        // Changing the oddment to 30 first gives back the earlier 80, so the receivable becomes
        // 2880 - 30 = 2850 and not 2800 - 30 = 2770.
        JsonObject again = server.post("/api/v1/order/update/reduction", reduction(server.detail(orderId), 30L));
        assertEquals(again.toString(), 0, again.get("code").getAsInt());
        assertEquals(2850L, server.detail(orderId).getBase().getReceivable());

        // Replays the snapshot from before the second change. Its version is now behind, so
        // ORDER_VERSION_ILLEGAL is returned even though oddment 0 is a valid value.
        JsonObject old = server.post("/api/v1/order/update/reduction", reduction(stale, 0L));
        assertEquals(old.toString(), ExceptionCode.ORDER_VERSION_ILLEGAL.getCode(), old.get("code").getAsInt());
        // The rejected request leaves the receivable at 2850, so nothing was partly applied.
        assertEquals(2850L, server.detail(orderId).getBase().getReceivable());
    }

    /** 端上带着订单（含版本）把抹零改为 oddment 分 */
    private static String reduction(Order order, long oddment) {
        // Changes the Order that is passed in before serialising it, so callers should not reuse
        // that object expecting its old oddment.
        order.getBase().setOddment(oddment);
        return GsonUtil.t2Json(new OrderTO().setOrder(order));
    }
}
