/*
 * Moves an ordered order from table 101 to 102 through the transfer endpoint, then tries to move
 * it on to table 999, which must fail with the target-not-found code. Listing tables 101 and 102
 * afterwards must give a single combo, on 102, with this order, to-be-checkout status and a debt
 * of 2800. That shows the first move emptied 101 and the failed move left the order where it was.
 */
package com.sankuai.sjst.local.sever.http;

import static com.sankuai.sjst.local.sever.http.LocalServerMain.dish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.table.common.TableShowStatus;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 换台（经 HttpServerMain 起的本地服务）：A1 上已下单的订单换到 A2 后，A2 有这张订单、A1 空出；换到不存在的桌台得到目标桌台不存在
 */
public class TableTransferHttpTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        LocalServerMain.stop();
    }

    @Test
    public void anOrderMovesToAnotherTable() throws Exception {
        // A fresh data folder per test, so tables 101 and 102 start with no orders other than the
        // one opened here.
        LocalServerMain server = LocalServerMain.start(tmp.newFolder("ls"));
        String orderId = server.openA1();
        server.order(orderId, dish("0123456789abcdef0123456789abcde1", 11L, "宫保鸡丁", 2800L));
        // The transfer body names the order, target table 102 in area 1, origin table 101, and 2
        // customers.
        JsonObject moved = server.post("/api/v1/order-tables/transfer",
                "{\"orderId\":\"" + orderId + "\",\"tableId\":102,\"areaId\":1,\"originTableId\":101,\"customerCount\":2}");
        assertEquals(moved.toString(), 0, moved.get("code").getAsInt());
        // 端上读 TransTableResult：成功与转入后的桌台
        assertTrue(moved.getAsJsonObject("data").get("success").getAsBoolean());
        // The returned combo must already sit on table 102.
        assertEquals(102L, moved.getAsJsonObject("data").getAsJsonObject("tableComboTO").get("tableId").getAsLong());
        // The origin is now 102, where the order sits after the first move; 999 is not a table the
        // server knows, so the call must fail.
        JsonObject unknown = server.post("/api/v1/order-tables/transfer",
                "{\"orderId\":\"" + orderId + "\",\"tableId\":999,\"areaId\":1,\"originTableId\":102,\"customerCount\":2}");
        assertEquals(unknown.toString(), ExceptionCode.TABLE_TRANSFER_TARGET_NOT_FOND.getCode(), unknown.get("code").getAsInt());

        // 有订单的桌台只剩 A2，待结账，欠款为已下单的菜价
        JsonArray busy = server.get("/api/v1/order-tables/table-ids?tableIdList=101,102").getAsJsonObject("data")
                .getAsJsonArray("TableComboTOs");
        // One combo for 101 and 102 together means 101 holds no order any more.
        assertEquals(busy.toString(), 1, busy.size());
        JsonObject a2 = busy.get(0).getAsJsonObject();
        assertEquals(102L, a2.get("tableId").getAsLong());
        assertEquals(orderId, a2.get("orderId").getAsString());
        assertEquals(TableShowStatus.TO_BE_CHECKOUT.getStatus(), a2.get("showStatus").getAsInt());
        // The debt equals the 2800 value of the one dish ordered before the move, so nothing was
        // lost or doubled by the transfer.
        assertEquals(2800L, a2.get("debt").getAsLong());
    }
}
