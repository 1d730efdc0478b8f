/*
 * Saves a service-fee config before the server starts, opens A1 and checks the fee, then posts a
 * dinner-order update of guest count 4 and a table comment. The order must show the new count and
 * comment with the fee recalculated, and the table record must show 4 guests. The config must be
 * written before `start` so the running server sees it.
 */
package com.sankuai.sjst.local.sever.http;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.UpdateDinnerOrderReq;

import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 更新正餐订单（经 HttpServerMain 起的本地服务）：改人数与桌台备注后订单与桌台都是新人数，按人数收的服务费跟着重算
 */
public class DinnerOrderUpdateHttpTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        LocalServerMain.stop();
    }

    @Test
    public void theCustomerCountAndCommentAreUpdated() throws Exception {
        File dataDir = tmp.newFolder("ls");
        // One fee of 500 per guest in area 1. Opening A1 yields 1000, i.e. 500 × 2 guests, and
        // after the update 500 × 4 = 2000.
        LocalServerMain.saveConfig(dataDir, ConfigModuleEnum.SERVICE_FEE, "{\"isAllArea\":true,\"tableServiceFees\":[{\"areaId\":1,"
                + "\"serviceFeeConfig\":{\"id\":6,\"name\":\"茶位费\",\"type\":1,\"price\":500}}]}");
        LocalServerMain server = LocalServerMain.start(dataDir);
        String orderId = server.openA1();
        assertEquals(1000L, server.detail(orderId).getServiceFee().getTotalPrice());

        // 端上带着设过的字段发（未设的字段不改）
        UpdateDinnerOrderReq req = new UpdateDinnerOrderReq().setOrderId(orderId).setOrderVersion(server.detail(orderId).getOrderVersion())
                .setCustomerCount(4).setTableComment("靠窗");
        JsonObject updated = server.post("/api/v1/orders/dinner/update", GsonUtil.t2Json(req));
        assertEquals(updated.toString(), 0, updated.get("code").getAsInt());
        Order order = server.detail(orderId);
        assertEquals(4, order.getBase().getCustomerCount());
        assertEquals("靠窗", order.getBase().getTableComment());
        // Recalculated from the new count: 500 × 4.
        assertEquals(2000L, order.getServiceFee().getTotalPrice());
        assertEquals(4, server.get("/api/v1/order-tables/table-ids?tableIdList=101").getAsJsonObject("data")
                .getAsJsonArray("TableComboTOs").get(0).getAsJsonObject().get("customerCount").getAsInt());
    }
}
