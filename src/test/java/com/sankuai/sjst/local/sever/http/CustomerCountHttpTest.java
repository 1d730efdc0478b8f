/*
 * Opens A1 on a freshly started local server, orders one dish and posts a guest-count change to 5.
 * Both the order detail and the table record for table id 101 must then show 5, and the table must
 * still carry the same order.
 */
package com.sankuai.sjst.local.sever.http;

import static com.sankuai.sjst.local.sever.http.LocalServerMain.dish;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 改就餐人数（经 HttpServerMain 起的本地服务）：已下单的订单改为 5 位后，订单与桌台上的人数都是 5
 */
public class CustomerCountHttpTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        LocalServerMain.stop();
    }

    @Test
    public void theGuestCountChangesOnTheOrderAndTheTable() throws Exception {
        LocalServerMain server = LocalServerMain.start(tmp.newFolder("ls"));
        String orderId = server.openA1();
        server.order(orderId, dish("0123456789abcdef0123456789abcde1", 11L, "宫保鸡丁", 2800L));

        // Both parameters go in the query string; the body is empty.
        JsonObject updated = server.post("/api/v1/orders/dinner/customer/count/update?orderId=" + orderId + "&customerCount=5", "");
        assertEquals(updated.toString(), 0, updated.get("code").getAsInt());
        assertEquals(5, server.detail(orderId).getBase().getCustomerCount());
        // Table id 101 is the A1 table that `openA1` opened.
        JsonObject a1 = server.get("/api/v1/order-tables/table-ids?tableIdList=101").getAsJsonObject("data")
                .getAsJsonArray("TableComboTOs").get(0).getAsJsonObject();
        assertEquals(orderId, a1.get("orderId").getAsString());
        assertEquals(5, a1.get("customerCount").getAsInt());
    }
}
