/*
 * Unites ordered table 101 with free table 102 through the union endpoints, then cancels the
 * union. Mandatory-dish and campaign configs are saved into the data folder before start, because
 * union needs them. The test checks, in order: a one-table request is rejected; the valid union
 * yields one union with two sub items; the parent order holds both sub orders, A1's dish and its
 * 2800 receivable; after cancel no union remains, A1's order is back on 101 with a 2800 debt, and
 * the voided parent has no goods and no receivable.
 */
package com.sankuai.sjst.local.sever.http;

import static com.sankuai.sjst.local.sever.http.LocalServerMain.dish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;

import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 联台（经 HttpServerMain 起的本地服务）：已点菜的 A1 与空闲的 A2 联成一台（端上收到联台结果），A1 的单作子单、菜归主单；
 * 联台要同步下来的必点菜与营销配置（起服务前像配置同步那样存好）；只选一桌不能联台；撤销联台后各子单回到自己的桌台，菜回到 A1 的单，作废的主单上没有菜也没有应收
 */
public class TableUnionHttpTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        LocalServerMain.stop();
    }

    @Test
    public void anOrderedTableAndAFreeOneAreUnitedAndParted() throws Exception {
        // The folder is created first so configs can be written into it before the server starts.
        File dataDir = tmp.newFolder("ls");
        // Empty mandatory-dish and campaign lists are enough for union to proceed; saveConfig
        // writes them under the given module.
        LocalServerMain.saveConfig(dataDir, ConfigModuleEnum.MANDATORY_DISHES, "{\"MDSettingTOs\":[]}");
        LocalServerMain.saveConfig(dataDir, ConfigModuleEnum.CAMPAIGN, "{\"campaignList\":[]}");
        LocalServerMain server = LocalServerMain.start(dataDir);
        String orderId = server.openA1();
        server.order(orderId, dish("0123456789abcdef0123456789abcde1", 11L, "宫保鸡丁", 2800L));

        // A list with only table 101 is rejected with UNION_TABLE_SIZE_ILLEGAL before any union is
        // made.
        JsonObject single = server.post("/api/v1/order-tables/union/create", "{\"tableIdList\":[101],\"customerCount\":4}");
        assertEquals(single.toString(), ExceptionCode.UNION_TABLE_SIZE_ILLEGAL.getCode(), single.get("code").getAsInt());
        // Two tables and 4 customers make the union that the rest of the test reads back.
        JsonObject united = server.post("/api/v1/order-tables/union/create", "{\"tableIdList\":[101,102],\"customerCount\":4}");
        assertEquals(united.toString(), 0, united.get("code").getAsInt());
        // The union result must be a JSON object under data.
        assertTrue(united.toString(), united.get("data").isJsonObject());

        // Unions are listed by poi 9; exactly one must exist, and its parentItem's orderId is the
        // union's parent order.
        JsonArray unions = server.get("/api/v1/order-tables/union?poiId=9").getAsJsonObject("data").getAsJsonArray("tableComboTOList");
        assertEquals(unions.toString(), 1, unions.size());
        JsonObject union = unions.get(0).getAsJsonObject();
        String unionId = union.getAsJsonObject("parentItem").get("orderId").getAsString();
        // Two sub items: A1's original order and the order opened for A2.
        assertEquals(2, union.getAsJsonArray("subItems").size());
        // 主单收了 A1 的菜，两张子单（A1 原来的单与 A2 新开的单）
        JsonObject parent = server.get("/api/v1/order/detail?orderId=" + unionId).getAsJsonObject("data");
        assertEquals(2, parent.getAsJsonArray("subOrders").size());
        assertEquals(1, parent.getAsJsonArray("goods").size());
        // The parent's receivable of 2800 is the single dish that came from A1's order.
        assertEquals(2800L, parent.getAsJsonObject("base").get("receivable").getAsLong());

        // Cancel takes the parent order id in the query string with an empty body.
        JsonObject parted = server.post("/api/v1/order-tables/union/cancel?unionOrderId=" + unionId, "");
        assertEquals(parted.toString(), 0, parted.get("code").getAsInt());
        // After cancel the union list for poi 9 is empty.
        assertEquals(0, server.get("/api/v1/order-tables/union?poiId=9").getAsJsonObject("data").getAsJsonArray("tableComboTOList").size());
        JsonArray tables = server.get("/api/v1/order-tables/table-ids?tableIdList=101,102").getAsJsonObject("data")
                .getAsJsonArray("TableComboTOs");
        assertEquals(tables.toString(), 2, tables.size());
        // The first combo is read as table 101's; the test relies on the listing putting 101
        // first.
        JsonObject a1 = tables.get(0).getAsJsonObject();
        assertEquals(orderId, a1.get("orderId").getAsString());
        // A1's debt is back to the 2800 dish, so the dish returned from the parent to A1's order.
        assertEquals(2800L, a1.get("debt").getAsLong());
        // 作废的主单上没有菜，也没有应收
        parent = server.get("/api/v1/order/detail?orderId=" + unionId).getAsJsonObject("data");
        assertEquals(parent.toString(), 0, parent.getAsJsonArray("goods").size());
        assertEquals(parent.toString(), 0L, parent.getAsJsonObject("base").get("receivable").getAsLong());
    }
}
