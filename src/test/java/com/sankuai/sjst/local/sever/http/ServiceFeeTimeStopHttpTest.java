/*
 * Tests stopping a timed service fee through the local server. The fee config is saved before
 * start, so the A1 order gets a timed rule whose start time is read back from the rule's input
 * JSON. The stop end time is given relative to that start: first 90 minutes, then a second stop at
 * 150 minutes on the already stopped fee. Each request carries the version read just before it.
 */
package com.sankuai.sjst.local.sever.http;

import static com.sankuai.sjst.local.sever.http.LocalServerMain.dish;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.TimeServiceFeeInput;

import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 计时服务费停止计时（经 HttpServerMain 起的本地服务）：每小时 10 元的计时费，开台 90 分钟时停表按 2 小时收 20 元并计入应收；
 * 已停的表再停不再改动
 */
public class ServiceFeeTimeStopHttpTest {

    /**
     * One minute in milliseconds, used to build end times from the rule's start time.
     */
    private static final long MINUTE = 60 * 1000L;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        LocalServerMain.stop();
    }

    @Test
    public void aTimeFeeStopsAtTheGivenEnd() throws Exception {
        File dataDir = tmp.newFolder("ls");
        // Per the class doc this config charges 1000 per hour. It is saved before start so the
        // opened table picks it up.
        LocalServerMain.saveConfig(dataDir, ConfigModuleEnum.SERVICE_FEE, "{\"isAllArea\":true,\"tableServiceFees\":[{\"areaId\":1,"
                + "\"serviceFeeConfig\":{\"id\":7,\"name\":\"包间计时费\",\"type\":6,\"price\":1000,\"chargeTimePeriod\":1,\"chargeTimeUnit\":2}}]}");
        LocalServerMain server = LocalServerMain.start(dataDir);
        String orderId = server.openA1();
        server.order(orderId, dish("0123456789abcdef0123456789abcde1", 11L, "宫保鸡丁", 2800L));
        Order opened = server.detail(orderId);
        // The start time sits inside the rule's input JSON string, so it is parsed into
        // TimeServiceFeeInput to get the base for the end times.
        long start = GsonUtil.json2T(opened.getServiceFee().getRule().getInput(), TimeServiceFeeInput.class).getStartTime();

        // The stop is at start + 90 minutes. Per the class doc, 1.5 hours is charged as 2 hours, 2
        // × 1000 = 2000.
        JsonObject stopped = server.post("/api/v1/orders/service_fee/time/stop", "{\"orderId\":\"" + orderId
                + "\",\"orderVersion\":" + opened.getOrderVersion() + ",\"endTime\":" + (start + 90 * MINUTE) + "}");
        assertEquals(stopped.toString(), 0, stopped.get("code").getAsInt());
        Order after = server.detail(orderId);
        assertEquals(2000L, after.getServiceFee().getTotalPrice());
        // The receivable is the 2800 dish + 2000 fee = 4800.
        assertEquals(4800L, after.getBase().getReceivable());

        // A later end time of 150 minutes, sent with the current version so that a version check
        // cannot be what blocks it.
        JsonObject again = server.post("/api/v1/orders/service_fee/time/stop", "{\"orderId\":\"" + orderId
                + "\",\"orderVersion\":" + after.getOrderVersion() + ",\"endTime\":" + (start + 150 * MINUTE) + "}");
        // The second stop still returns code 0, but its data is 0, and the fee stays at 2000
        // instead of being worked out again.
        assertEquals(again.toString(), 0, again.get("data").getAsInt());
        assertEquals(2000L, server.detail(orderId).getServiceFee().getTotalPrice());
    }
}
