/*
 * Checks table service fees through the local server. A SERVICE_FEE config is written into the
 * data folder before start, so the order opened on A1 picks up a 1000 table fee. Cancelling the
 * fee with the current version removes it from the receivable and stores the reason. Sending the
 * same request again fails, because the first success moved the order to a new version.
 */
package com.sankuai.sjst.local.sever.http;

import static com.sankuai.sjst.local.sever.http.LocalServerMain.dish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.ServiceFeeOperateReq;
import com.sankuai.sjst.rms.ls.order.to.ServiceFeeOperateTO;

import java.io.File;
import java.util.Collections;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 服务费（经 HttpServerMain 起的本地服务）：开台按区域的配置带上桌位费并计入应收；取消服务费后应收去掉它、记下原因；
 * 带旧版本的修改被拒
 */
public class ServiceFeeHttpTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        LocalServerMain.stop();
    }

    @Test
    public void aTableFeeIsChargedAndCancelled() throws Exception {
        File dataDir = tmp.newFolder("ls");
        // The config has to be saved before start, so that the server reads it when it opens A1.
        // Area 1 is the only area configured, but isAllArea is true.
        LocalServerMain.saveConfig(dataDir, ConfigModuleEnum.SERVICE_FEE, "{\"isAllArea\":true,\"tableServiceFees\":[{\"areaId\":1,"
                + "\"serviceFeeConfig\":{\"id\":5,\"name\":\"桌位费\",\"type\":2,\"price\":1000}}]}");
        LocalServerMain server = LocalServerMain.start(dataDir);
        String orderId = server.openA1();
        server.order(orderId, dish("0123456789abcdef0123456789abcde1", 11L, "宫保鸡丁", 2800L));
        // 开台时按区域的服务费配置带上 10 元桌位费，应收 28 + 10 元
        Order ordered = server.detail(orderId);
        // The fee comes from the saved config at 1000. The receivable is 2800 for the dish + 1000
        // for the fee = 3800.
        assertEquals(1000L, ordered.getServiceFee().getTotalPrice());
        assertEquals(3800L, ordered.getBase().getReceivable());

        // The request carries the version of the detail read just before, which is current now.
        // After it succeeds, the same object holds an old version.
        ServiceFeeOperateReq cancel = new ServiceFeeOperateReq().setOrderId(orderId).setOrderVersion(ordered.getOrderVersion())
                .setReason("老顾客免收").setServiceFeeList(Collections.singletonList(new ServiceFeeOperateTO(orderId, false)));
        JsonObject cancelled = server.post("/api/v1/orders/service_fee/update", GsonUtil.t2Json(cancel));
        assertEquals(cancelled.toString(), 0, cancelled.get("code").getAsInt());
        Order after = server.detail(orderId);
        // After cancelling, the fee is marked not valid but is still present, since its reason can
        // be read back; the receivable falls back to the 2800 of the dish.
        assertFalse(after.getServiceFee().isValid());
        assertEquals("老顾客免收", after.getServiceFee().getReason());
        assertEquals(2800L, after.getBase().getReceivable());

        // The unchanged request is resent with its now-old version, and ORDER_VERSION_ILLEGAL is
        // returned instead of a second cancel.
        JsonObject stale = server.post("/api/v1/orders/service_fee/update", GsonUtil.t2Json(cancel));
        assertEquals(stale.toString(), ExceptionCode.ORDER_VERSION_ILLEGAL.getCode(), stale.get("code").getAsInt());
    }
}
