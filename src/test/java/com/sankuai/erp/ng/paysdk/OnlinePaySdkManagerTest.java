package com.sankuai.erp.ng.paysdk;

import static org.junit.Assert.assertEquals;

import com.sankuai.erp.ng.paysdk.contants.ApiStatus;
import com.sankuai.erp.ng.paysdk.contants.ReturnBackEnum;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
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

/**
 * 在线支付SDK取支付流水号：支付网关（127.0.0.1 上的替身）给出流水号即成功；给出 0 按没有流水号处理，
 * 失败并带“返回为空”的错误码
 */
@RunWith(RobolectricTestRunner.class)
public class OnlinePaySdkManagerTest {

    private static HttpServer gateway;
    private static volatile long nextTradeNo;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/api/v1/payments/tradeno", exchange -> {
            byte[] body = ("{\"code\":0,\"data\":{\"tradeno\":" + nextTradeNo + "}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        gateway.start();
        final int port = gateway.getAddress().getPort();
        ApiClient.register("rmsAPI", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }
        }));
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
        nextTradeNo = 0;
        OnlinePaySdkParam result = OnlinePaySdkManager.getInstance().getPayTradeNo(new OnlinePaySdkParam());
        assertEquals(ReturnBackEnum.FAILED.getType(), result.getStatus());
        assertEquals(ApiStatus.ERROR_API_NULL.getCode(), result.getErrorCode());
    }
}
