/*
 * Runs share, merge, checkout and clear against table 101 through the HTTP endpoints of a local
 * server started in a temporary folder. The test keeps the server in a field because the a1 helper
 * lists the table's combos through it after each step. Share opens a second order on the table;
 * each order gets one dish; merge then folds the shared order into the original. The table must be
 * left with one order whose customer count and debt are the sums of both. Clear is refused while
 * that order is unpaid and succeeds after cash checkout, leaving no combo on the table.
 */
package com.sankuai.sjst.local.sever.http;

import static com.sankuai.sjst.local.sever.http.LocalServerMain.dish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sankuai.sjst.rms.ls.table.common.TableShowStatus;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 拼桌、并台与清台（经 HttpServerMain 起的本地服务）：A1 上拼出第二单，两单各点一道菜后把拼桌单并入原单，桌台上只剩一单、
 * 人数与欠款相加；未结账时清台不清，结账后清台桌台空出
 */
public class TableShareMergeClearHttpTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set at the start of the test so the a1 helper can reach it.
     */
    private LocalServerMain server;

    @After
    public void tearDown() {
        LocalServerMain.stop();
    }

    @Test
    public void aSharedOrderIsMergedAndTheTableClearedAfterCheckout() throws Exception {
        server = LocalServerMain.start(tmp.newFolder("ls"));
        // openA1 gives the id of the first order on table 101; it becomes the merge target and the
        // order paid at the end.
        String orderId = server.openA1();
        server.order(orderId, dish("0123456789abcdef0123456789abcde1", 11L, "宫保鸡丁", 2800L));
        // Share asks for a new order on table 101 for 3 customers; the new order's id is under
        // data.orderId.
        JsonObject shared = server.post("/api/v1/order-tables/share", "{\"tableId\":101,\"customerCount\":3}");
        assertEquals(shared.toString(), 0, shared.get("code").getAsInt());
        String sharedId = shared.getAsJsonObject("data").get("orderId").getAsString();
        server.order(sharedId, dish("0123456789abcdef0123456789abcde2", 22L, "可乐", 600L));
        // Two combos on 101, one for each order, before the merge.
        JsonArray both = a1();
        assertEquals(both.toString(), 2, both.size());

        // Merge needs activity ids as well as order ids, so both are looked up by order id in the
        // table listing; the shared order is the source and the original order is the target.
        int from = activityOf(both, sharedId);
        int target = activityOf(both, orderId);
        JsonObject merged = server.post("/api/v1/order-tables/merge", "{\"fromActivityId\":" + from + ",\"fromOrderId\":\""
                + sharedId + "\",\"targetActivityId\":" + target + ",\"targetOrderId\":\"" + orderId + "\"}");
        assertEquals(merged.toString(), 0, merged.get("code").getAsInt());
        assertTrue(merged.getAsJsonObject("data").get("success").getAsBoolean());
        // The merged combo keeps the target's order id, so the original order is the one that
        // survives.
        assertEquals(orderId, merged.getAsJsonObject("data").getAsJsonObject("tableComboTO").get("orderId").getAsString());
        JsonArray one = a1();
        assertEquals(one.toString(), 1, one.size());
        assertEquals(orderId, one.get(0).getAsJsonObject().get("orderId").getAsString());
        // 5 customers is the shared order's 3 plus the 2 on the original order, since the merge
        // adds the two counts.
        assertEquals(5, one.get(0).getAsJsonObject().get("customerCount").getAsInt());
        // 3400 is the two dish values added up: 2800 on the original order plus 600 on the shared
        // one.
        assertEquals(3400L, one.get(0).getAsJsonObject().get("debt").getAsLong());

        // 单未结完不清台
        assertFalse(server.post("/api/v1/tables/clear?tableId=101", "").get("data").getAsBoolean());
        // Paying cash for the whole 3400 debt and checking out is what makes clearing possible.
        server.payCashAndCheckout(orderId, 3400L);
        // After checkout the one combo left shows TO_BE_CLEAR rather than being gone: the table
        // waits for the explicit clear.
        assertEquals(TableShowStatus.TO_BE_CLEAR.getStatus(), a1().get(0).getAsJsonObject().get("showStatus").getAsInt());
        JsonObject cleared = server.post("/api/v1/tables/clear?tableId=101", "");
        assertTrue(cleared.toString(), cleared.get("data").getAsBoolean());
        // After a successful clear no combo is listed for table 101.
        assertEquals(0, a1().size());
    }

    /** A1 上的各单 */
    private JsonArray a1() throws Exception {
        // Lists the combos of table 101 only; the array is under data.TableComboTOs, one entry per
        // order on the table.
        return server.get("/api/v1/order-tables/table-ids?tableIdList=101").getAsJsonObject("data").getAsJsonArray("TableComboTOs");
    }

    /**
     * Linear search by order id; when no combo matches it throws an AssertionError carrying that
     * id, so the test fails and names the order that was missing.
     */
    private static int activityOf(JsonArray combos, String orderId) {
        for (int i = 0; i < combos.size(); i++) {
            JsonObject combo = combos.get(i).getAsJsonObject();
            if (orderId.equals(combo.get("orderId").getAsString())) {
                return combo.get("activityId").getAsInt();
            }
        }
        throw new AssertionError(orderId);
    }
}
