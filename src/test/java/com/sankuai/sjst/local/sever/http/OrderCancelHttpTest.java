/*
 * Drives order cancellation end to end through a locally started server. An unpaid order on table
 * A1 is cancelled, and afterwards its status and the table lookup are checked. A second order on
 * the same table is paid and checked out before a cancel is attempted, and a cancel of an unknown
 * order id is tried last. Each step reuses the server and data folder started at the top of the
 * test.
 */
package com.sankuai.sjst.local.sever.http;

import static com.sankuai.sjst.local.sever.http.LocalServerMain.dish;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;

import java.net.URLEncoder;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 撤单（经 HttpServerMain 起的本地服务）：已下单未结账的订单撤单后为已撤单、桌台空出；已结账的订单不能撤，
 * 不存在的订单得到订单的错误码
 */
public class OrderCancelHttpTest {

    /**
     * Dish id reused for both orders; its value only needs to stay the same across the calls.
     */
    private static final String CHICKEN = "0123456789abcdef0123456789abcde1";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        LocalServerMain.stop();
    }

    @Test
    public void onlyAnUnpaidOrderIsCancelled() throws Exception {
        // Every test starts its own server on a fresh temporary folder, and tearDown stops it, so
        // no orders leak between tests.
        LocalServerMain server = LocalServerMain.start(tmp.newFolder("ls"));
        String orderId = server.openA1();
        server.order(orderId, dish(CHICKEN, 11L, "宫保鸡丁", 2800L));
        JsonObject cancelled = server.post("/api/v1/order/cancel?orderId=" + orderId + "&reason="
                + URLEncoder.encode("客人走了", "UTF-8"), "");
        // Code 0 means the cancel succeeded. The reason text is URL-encoded because it holds
        // non-ASCII characters and is sent as a query parameter.
        assertEquals(cancelled.toString(), 0, cancelled.get("code").getAsInt());
        // The status read back from the order detail must equal CANCELED, which shows the cancel
        // was stored and not only answered.
        assertEquals(OrderStatusEnum.CANCELED.getStatus().intValue(), server.detail(orderId).getBase().getStatus());
        // After the cancel, the table-id query for table 101 returns an empty TableComboTOs array,
        // which is how the test sees the table released.
        assertEquals(0, server.get("/api/v1/order-tables/table-ids?tableIdList=101").getAsJsonObject("data")
                .getAsJsonArray("TableComboTOs").size());

        // A1 is opened a second time. This relies on the cancel above having released the table.
        String paid = server.openA1();
        server.order(paid, dish(CHICKEN, 11L, "宫保鸡丁", 2800L));
        // Pays 2800, exactly the dish price, so checkout can complete and move the order out of
        // the cancellable state.
        server.payCashAndCheckout(paid, 2800L);
        // A settled order is refused with ORDER_STATUS_ILLEGAL and not with a generic failure.
        assertEquals(ExceptionCode.ORDER_STATUS_ILLEGAL.getCode(),
                server.post("/api/v1/order/cancel?orderId=" + paid + "&reason=x", "").get("code").getAsInt());
        // An id with no stored order gives ORDER_IS_NULL, so the handler looks the order up before
        // it checks the status.
        assertEquals(ExceptionCode.ORDER_IS_NULL.getCode(),
                server.post("/api/v1/order/cancel?orderId=nope&reason=x", "").get("code").getAsInt());
    }
}
