/*
 * Tests WmCommonService, fetched through ServiceLocator, against a JDK HttpServer on a loopback
 * port that answers the cloud's control-status path. The port is chosen once per class by opening
 * and closing a throwaway ServerSocket and is registered with ApiClient as the rmsAPI host before
 * any test runs. Each test then starts a fresh server on that same port and stops it afterwards.
 * One test maps the canned reply to per-platform booleans and reads them back through
 * isControlForWmPlatform. The other stops the server first and expects the query to end with a
 * network ApiException.
 */
package com.sankuai.ng.waimai.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErrorType;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.waimai.sdk.constant.WmServiceBusinessEnum;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 外卖服务包卡控状态（库存页经 ServiceLocator 取 WmCommonService 查询）：云端在测试里由 127.0.0.1 上的一个
 * 小应答端代替，美团外卖卡控中、饿了么可操作；云端连不上时查询以网络异常结束
 */
@RunWith(RobolectricTestRunner.class)
public class WmCommonServiceTest {

    /**
     * Chosen once in registerCloud and reused by every test, because the registered host string is
     * fixed at that point.
     */
    private static int cloudPort;

    /**
     * Recreated for each test, so the unreachable-cloud test can stop it without affecting the
     * other test.
     */
    private HttpServer cloud;

    /** 应用创建前登记 rmsAPI：本机上云端应答端的端口 */
    @BeforeClass
    public static void registerCloud() throws Exception {
        // Port 0 lets the system choose a free port; the socket is closed right after, so the
        // HttpServer can bind that port.
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            cloudPort = probe.getLocalPort();
        }
        ApiClient.register("rmsAPI", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + cloudPort;
            }
        }));
    }

    @Before
    public void startCloud() throws Exception {
        // A backlog of 0 means the system default.
        cloud = HttpServer.create(new InetSocketAddress("127.0.0.1", cloudPort), 0);
        cloud.createContext("/api/v1/waimai/service/control/status", exchange -> {
            // bizType 1 has canOperable 2 and bizType 2 has canOperable 1; the test expects these
            // to become true and false.
            byte[] body = ("{\"code\":0,\"data\":{\"wmOperableList\":["
                    + "{\"canOperable\":2,\"controlTime\":\"2022-07-01\",\"bizType\":1},"
                    + "{\"canOperable\":1,\"bizType\":2}]}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // Passing the exact body length sends a fixed-length response rather than a chunked
            // one.
            exchange.sendResponseHeaders(200, body.length);
            // Closing the body stream ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        cloud.start();
    }

    @After
    public void stopCloud() {
        cloud.stop(0);
    }

    @Test
    public void theStockPageLearnsWhichPlatformIsControlled() {
        WmCommonService service = ServiceLocator.getService(WmCommonService.class);
        Map<Integer, Boolean> status = service.getWmControlStatus(Arrays.asList(
                WmServiceBusinessEnum.MTWM.getType(), WmServiceBusinessEnum.ELEME.getType()))
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        // Comparing the string form checks both entries and their iteration order.
        assertEquals("{1=true, 2=false}", status.toString());
        // 库存仓库的同步判断读最近一次查询的结果
        assertTrue(ServiceLocator.getService(WmCommonService.class).isControlForWmPlatform(WmServiceBusinessEnum.MTWM.getType()));
        assertFalse(ServiceLocator.getService(WmCommonService.class).isControlForWmPlatform(WmServiceBusinessEnum.ELEME.getType()));
    }

    @Test
    public void anUnreachableCloudEndsTheQueryWithTheNetworkError() {
        // With the server stopped nothing listens on the port, so the request cannot connect.
        cloud.stop(0);
        Throwable error = ServiceLocator.getService(WmCommonService.class)
                .getWmControlStatus(WmServiceBusinessEnum.ELEME.getType())
                .timeout(30, TimeUnit.SECONDS).materialize().blockingLast().getError();
        assertTrue(String.valueOf(error), error instanceof ApiException);
        assertEquals(ErrorType.NETWORK, ((ApiException) error).getErrorType());
        // The user-facing network error message is checked word for word.
        assertEquals("网络异常，请检查网络连接", ((ApiException) error).getErrorMsg());
    }
}
