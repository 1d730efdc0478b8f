/*
 * Tests OnlinePaySdkManager against a local com.sun HttpServer that is registered through
 * ApiClient as the rmsAPI host. The trade-number endpoint echoes the static nextTradeNo, micropay
 * and refund reply with fixed success bodies, and any other path gets a 404. Two tests check that
 * getPayTradeNo maps a real number to SUCCESS and 0 to FAILED with ERROR_API_NULL. The third swaps
 * RxJava's io scheduler for trampoline, so each request finishes inside subscribe before the
 * calling thread starts waiting. It runs every synchronous method on its own daemon thread with a
 * 10-second limit and collects the names that never return.
 */
package com.sankuai.erp.ng.paysdk;

import static org.junit.Assert.assertEquals;

import com.sankuai.erp.ng.paysdk.contants.ApiStatus;
import com.sankuai.erp.ng.paysdk.contants.ReturnBackEnum;
import com.sankuai.erp.ng.paysdk.param.CancelForRmsPosReq;
import com.sankuai.erp.ng.paysdk.param.GetPayBaseInfoReq;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.erp.ng.paysdk.param.PrePayForRmsPosReq;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * 在线支付SDK取支付流水号：支付网关（127.0.0.1 上的替身）给出流水号即成功；给出 0 按没有流水号处理，
 * 失败并带“返回为空”的错误码
 */
@RunWith(RobolectricTestRunner.class)
public class OnlinePaySdkManagerTest {

    private static HttpServer gateway;
    /**
     * volatile because the server's handler threads read it after the test thread writes it.
     */
    private static volatile long nextTradeNo;

    @BeforeClass
    public static void startGateway() throws Exception {
        // Port 0 lets the operating system choose a free port, which is read back after start to
        // build the host URL.
        gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/api/v1/payments/tradeno", exchange -> {
            // The body is built at request time, so each request sees the nextTradeNo that the
            // current test set.
            byte[] body = ("{\"code\":0,\"data\":{\"tradeno\":" + nextTradeNo + "}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            // close finishes the exchange and releases its streams.
            exchange.close();
        });
        // 支付与退款直接给出终态（已支付 / 退款成功）；其余路径未注册，网关回 404，走接口异常
        reply("/api/v1/payments/micropay", "{\"code\":0,\"data\":{\"payStatus\":1}}");
        reply("/api/v1/payments/refund", "{\"code\":0,\"data\":{\"state\":1}}");
        gateway.start();
        final int port = gateway.getAddress().getPort();
        // Registered once for the whole class; the host method captures the port chosen at start.
        ApiClient.register("rmsAPI", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }
        }));
    }

    private static void reply(String path, String json) {
        gateway.createContext(path, exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop(0);
    }

    @Test
    public void tradeNumberFromTheGatewayIsReturned() {
        nextTradeNo = 5;
        OnlinePaySdkParam result = OnlinePaySdkManager.getInstance().getPayTradeNo(new OnlinePaySdkParam());
        assertEquals(ReturnBackEnum.SUCCESS.getType(), result.getStatus());
        assertEquals(5, result.getTradeNo());
    }

    @Test
    public void zeroTradeNumberFails() {
        // 0 is treated as no trade number.
        nextTradeNo = 0;
        OnlinePaySdkParam result = OnlinePaySdkManager.getInstance().getPayTradeNo(new OnlinePaySdkParam());
        assertEquals(ReturnBackEnum.FAILED.getType(), result.getStatus());
        assertEquals(ApiStatus.ERROR_API_NULL.getCode(), result.getErrorCode());
    }

    /**
     * 应答先于调用线程进入等待到达（io 调度换成当前线程，请求在 subscribe 内同步完成）：
     * 每个同步接口都须返回，不得一直阻塞
     */
    @Test
    public void replyBeforeTheWaitDoesNotBlockTheCaller() throws Exception {
        nextTradeNo = 5;
        final OnlinePaySdkManager manager = OnlinePaySdkManager.getInstance();
        // LinkedHashMap keeps insertion order, so the methods run, and any blocked names are
        // listed, in the order written.
        Map<String, Callable<Object>> calls = new LinkedHashMap<>();
        calls.put("getPayTradeNo", () -> manager.getPayTradeNo(new OnlinePaySdkParam()));
        calls.put("batchGetPayTradeNo", () -> manager.batchGetPayTradeNo(new OnlinePaySdkParam()));
        calls.put("queryPayTradeNo", () -> manager.queryPayTradeNo(new OnlinePaySdkParam()));
        calls.put("onlinePay", () -> manager.onlinePay(new OnlinePaySdkParam()));
        calls.put("onlineRefund", () -> manager.onlineRefund(new OnlinePaySdkParam()));
        calls.put("cancelPay", () -> manager.cancelPay(new OnlinePaySdkParam()));
        calls.put("prePay", () -> manager.prePay(new GetPayBaseInfoReq()));
        calls.put("smartPosPrePay", () -> manager.smartPosPrePay(new PrePayForRmsPosReq()));
        calls.put("smartPosCancel", () -> manager.smartPosCancel(new CancelForRmsPosReq(5)));
        // Set after the calls are built and reset in finally, so other tests keep the normal io
        // scheduler even if this one fails.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<String> blocked = new ArrayList<>();
        try {
            for (Map.Entry<String, Callable<Object>> call : calls.entrySet()) {
                FutureTask<Object> task = new FutureTask<>(call.getValue());
                Thread caller = new Thread(task);
                // A daemon thread, so a call stuck waiting cannot keep the JVM alive after the
                // test.
                caller.setDaemon(true);
                caller.start();
                try {
                    // A timeout marks the call as blocked; any exception the call itself throws
                    // comes out as an ExecutionException and fails the test.
                    task.get(10, TimeUnit.SECONDS);
                } catch (TimeoutException e) {
                    blocked.add(call.getKey());
                }
            }
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Comparing against an empty list puts the blocked names in the failure message.
        assertEquals(new ArrayList<String>(), blocked);
    }
}
