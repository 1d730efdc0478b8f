/*
 * Checks that a POST to the acceptV2 path of a locally started server reaches the accept handler,
 * reading the task id from the path. Three posts share one server and one data folder, and they
 * run in a fixed order: a zero id, a first accept of task 101, then a repeat of that same accept.
 * The repeat passes only because of the state the first accept left behind.
 */
package com.sankuai.sjst.local.sever.http;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 扫码点餐接单（经 HttpServerMain 起的本地服务）：端上发往 /api/v1/odc/orders/{taskId}/acceptV2 的接单由接单处理接住，
 * 任务 id 取自路径：0 为参数不正确；离线时接单中心给不出订单，接单以网络异常结束，任务停在预接单，再接得到已预接单
 */
public class OdcAcceptV2HttpTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        LocalServerMain.stop();
    }

    @Test
    public void theAppsAcceptPathReachesTheAcceptHandler() throws Exception {
        LocalServerMain server = LocalServerMain.start(tmp.newFolder("ls"));
        // Task id 0 in the path is rejected with ODC_PARAM_ERROR before any accept work starts.
        // The query parameters match the later calls, so the path id is the only thing that
        // differs.
        JsonObject zero = server.post("/api/v1/odc/orders/0/acceptV2?allowOversold=0&needCheck=true&excessRuleType=0", "");
        assertEquals(zero.toString(), ExceptionCode.ODC_PARAM_ERROR.getCode(), zero.get("code").getAsInt());
        // The same path string is posted twice below, so both calls target the same task 101.
        String path = "/api/v1/odc/orders/101/acceptV2?allowOversold=0&needCheck=true&excessRuleType=0";
        // 本地服务离线，接单中心给不出订单详情，预接单后下单以网络异常结束
        JsonObject accepted = server.post(path, "");
        // The response JSON is the assertion message, so a wrong code shows the whole reply.
        assertEquals(accepted.toString(), ExceptionCode.ODC_NETWORK_ERROR.getCode(), accepted.get("code").getAsInt());
        // 本机记下任务已预接单，再接被拒
        JsonObject again = server.post(path, "");
        // This expectation holds only if the accept above ran first on the same server. Run alone,
        // the first accept of task 101 would give the network error instead.
        assertEquals(again.toString(), ExceptionCode.ODC_ORDER_PRE_ACCEPTED.getCode(), again.get("code").getAsInt());
    }
}
