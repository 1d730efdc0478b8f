/*
 * Sends real HTTP calls through ApiClient to an embedded Jetty server on a loopback port chosen by
 * the OS, and checks what arrives. Once per class, startServer starts the server and registers an
 * ApiConfig under "echoApi" whose provider gives the host and adds one header and one query
 * parameter; EchoApi carries the same key, so ApiClient.create finds that config. The servlet
 * returns the request's method, path, query, header and body inside a {code, data} JSON envelope,
 * so each test can compare them with what the interface method was given. Every test relies on
 * that class-level registration, and the server is stopped once after all of them.
 */
package com.sankuai.ng.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.retrofit2.exception.HttpException;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Path;
import com.sankuai.ng.retrofit2.http.Query;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.HashMap;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import io.reactivex.Observable;

/**
 * 网络入口：按 key 注册的配置把接口调用发到 127.0.0.1，带上 provider 的头和参数，
 * JSON {code, data} 转成 ApiResponse；非 2xx 以 HttpException 结束
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * Shared by all tests in the class; started in startServer and stopped in stopServer.
     */
    private static Server server;
    /**
     * Port the OS chose; it can only be read after start because port 0 was requested.
     */
    private static int port;

    /** 测试用 HTTP 端点：回显请求的方法、路径、查询、头与请求体 */
    public static class EchoServlet extends HttpServlet {
        @Override
        protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            // Any path ending in /fail gets a 500 with no JSON, which gives the non-2xx test its
            // failing endpoint; every other path is echoed.
            if (req.getRequestURI().endsWith("/fail")) {
                resp.sendError(500);
                return;
            }
            // Reads the raw request body one character at a time until read returns -1; for a GET
            // this leaves the string empty.
            StringBuilder body = new StringBuilder();
            int c;
            while ((c = req.getReader().read()) != -1) {
                body.append((char) c);
            }
            JsonObject data = new JsonObject();
            data.addProperty("method", req.getMethod());
            data.addProperty("path", req.getRequestURI());
            data.addProperty("query", req.getQueryString());
            data.addProperty("poiId", req.getHeader("poiId"));
            data.addProperty("body", body.toString());
            JsonObject json = new JsonObject();
            // A code of 0 in the envelope is what the first test expects ApiResponse.isSuccessful
            // to accept.
            json.addProperty("code", 0);
            json.add("data", data);
            resp.setContentType("application/json;charset=utf-8");
            resp.getWriter().write(json.toString());
        }
    }

    /**
     * Filled from the envelope's data object by field name, so these names must match the
     * properties the servlet writes.
     */
    public static class Echo {
        String method;
        String path;
        String query;
        String poiId;
        String body;
    }

    /**
     * Request payload; the first test expects it serialized as {"name":…,"count":2}, name first.
     */
    public static class Item {
        String name;
        int count;

        Item(String name, int count) {
            this.name = name;
            this.count = count;
        }
    }

    /**
     * The key that links this interface to the config registered in startServer.
     */
    @UniqueKey("echoApi")
    public interface EchoApi {
        @POST("/api/v1/items/{id}")
        Observable<ApiResponse<Echo>> save(@Path("id") long id, @Query("mode") String mode, @Body Item item);

        /**
         * The path ends in /fail, so the servlet answers 500.
         */
        @GET("/api/v1/fail")
        Observable<ApiResponse<Echo>> fail();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        // Port 0 lets the OS pick a free port, so runs never clash over a fixed one.
        connector.setPort(0);
        server.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(new ServletHolder(new EchoServlet()), "/*");
        server.setHandler(context);
        server.start();
        port = connector.getLocalPort();
        // Every call made through "echoApi" gets this provider's host, the poiId header and the
        // deviceId query parameter.
        ApiClient.register("echoApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port + "/";
            }

            @Override
            public HashMap<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("poiId", "1024");
                return headers;
            }

            @Override
            public HashMap<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("deviceId", "7");
                return params;
            }
        }));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void callGoesToRegisteredHostWithProviderHeadersAndParams() {
        // blockingFirst waits for the single emission of the call.
        ApiResponse<Echo> response = ApiClient.create(EchoApi.class).save(12, "fast", new Item("茶", 2)).blockingFirst();
        assertTrue(response.isSuccessful());
        Echo echo = response.getData();
        assertEquals("POST", echo.method);
        assertEquals("/api/v1/items/12", echo.path);
        // The method's own @Query comes first and the provider's parameter is appended after it,
        // giving mode=fast&deviceId=7.
        assertEquals("mode=fast&deviceId=7", echo.query);
        assertEquals("1024", echo.poiId);
        assertEquals("{\"name\":\"茶\",\"count\":2}", echo.body);
    }

    @Test
    public void non2xxEndsWithHttpException() {
        try {
            // The failure comes out of blockingFirst as a RuntimeException whose cause is the
            // HttpException that carries the status.
            ApiClient.create(EchoApi.class).fail().blockingFirst();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof HttpException);
            assertEquals(500, ((HttpException) e.getCause()).code());
            return;
        }
        // Reached only if the call did not fail.
        throw new AssertionError("expected HttpException");
    }

    @Test(expected = IllegalStateException.class)
    public void unregisteredKeyIsRefused() {
        // A key that was never registered is refused with IllegalStateException instead of giving
        // a client.
        ApiClient.createWithHost("noSuchKey", EchoApi.class);
    }
}
