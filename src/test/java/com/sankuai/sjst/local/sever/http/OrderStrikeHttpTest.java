/*
 * Tests reopening a checked-out bill (strike) through the local server. The validate endpoint is
 * called before and after checkout with the order's current version. The strike call then uses the
 * settled order's version, and the order read back must be in the ORDERED state with a version one
 * higher. Checkout has to happen between the two validate calls for their expected results to
 * hold.
 */
package com.sankuai.sjst.local.sever.http;

import static com.sankuai.sjst.local.sever.http.LocalServerMain.dish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;

import java.net.URLEncoder;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 反结账（经 HttpServerMain 起的本地服务）：未结账的订单校验不可反结；结账后校验可反结，反结后订单回到已下单、版本加一
 */
public class OrderStrikeHttpTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        LocalServerMain.stop();
    }

    @Test
    public void onlyASettledBillIsReopened() throws Exception {
        LocalServerMain server = LocalServerMain.start(tmp.newFolder("ls"));
        String orderId = server.openA1();
        server.order(orderId, dish("0123456789abcdef0123456789abcde1", 11L, "宫保鸡丁", 2800L));
        // Validation is asked with the version just read, so the only reason it can fail here is
        // the unpaid status, which gives ORDER_STATUS_CANNOT_ANTI_CHECKOUT.
        JsonObject unpaid = server.get("/api/v1/order/strike/validate?orderId=" + orderId + "&orderVersion="
                + server.detail(orderId).getOrderVersion());
        assertEquals(unpaid.toString(), ExceptionCode.ORDER_STATUS_CANNOT_ANTI_CHECKOUT.getCode(), unpaid.get("code").getAsInt());

        // Paying the full 2800 in cash and checking out is what makes the order SETTLED.
        server.payCashAndCheckout(orderId, 2800L);
        Order settled = server.detail(orderId);
        assertEquals(OrderStatusEnum.SETTLED.getStatus().intValue(), settled.getBase().getStatus());
        // On a settled order at its current version, validation returns data true instead of an
        // error code.
        JsonObject valid = server.get("/api/v1/order/strike/validate?orderId=" + orderId + "&orderVersion="
                + settled.getOrderVersion());
        assertTrue(valid.toString(), valid.get("data").getAsBoolean());
        // The strike passes the version of the settled snapshot, so any order change in between
        // would make it stale.
        JsonObject struck = server.post("/api/v1/order/strike?orderId=" + orderId + "&orderVersion="
                + settled.getOrderVersion() + "&reason=" + URLEncoder.encode("结错了", "UTF-8"), "");
        assertEquals(struck.toString(), 0, struck.get("code").getAsInt());

        Order reopened = server.detail(orderId);
        assertEquals(OrderStatusEnum.ORDERED.getStatus().intValue(), reopened.getBase().getStatus());
        // The strike raises the version by exactly one. Its data field returns that new version,
        // which the next line checks.
        assertEquals(settled.getOrderVersion() + 1, reopened.getOrderVersion());
        assertEquals(struck.get("data").getAsInt(), reopened.getOrderVersion());
    }
}
