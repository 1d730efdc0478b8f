/*
 * Checks NetworkManager.checkNetworkAvailable against an embedded Jetty server that serves only
 * the health-check path and answers {"code": n}. The value of n comes from a shared static field
 * that the test changes between calls. The server is registered under "rmsAPI" in @BeforeClass,
 * ahead of the application, so its host is the one used. The check runs twice on a single worker
 * thread, once for each code, and then once on the main test thread, where it must throw.
 */
package com.sankuai.ng.common.network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.common.network.provider.BaseProvider;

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
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 网络检测：健康检查接口按 rmsAPI 注册的主机访问，code 为 0 时网络可用，其余为不可用；
 * 主线程调用被拒绝
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {

    /**
     * Written by the test thread and read by Jetty's request threads; volatile makes each response
     * see the latest value.
     */
    static volatile int code;

    public static class HealthServlet extends HttpServlet {
        @Override
        protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            resp.setContentType("application/json;charset=utf-8");
            // The body is built from the current code, for example 0 gives {"code":0} and 500
            // gives {"code":500}.
            resp.getWriter().write("{\"code\":" + code + "}");
        }
    }

    private static Server server;

    /** 应用启动时也登记 rmsAPI（同一 key 只认第一次），所以在应用创建前登记 */
    @BeforeClass
    public static void registerHealthServer() throws Exception {
        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        server.addConnector(connector);
        ServletContextHandler handler = new ServletContextHandler();
        // Only this exact path is mapped, so a request to any other path gets Jetty's default
        // not-found reply.
        handler.addServlet(new ServletHolder(new HealthServlet()), "/api/v1/cashier/health-check");
        server.setHandler(handler);
        server.start();
        final String host = "http://127.0.0.1:" + connector.getLocalPort();
        // The provider overrides only getHost, so every other setting comes from BaseProvider's
        // defaults.
        NetworkManager.registerFactory("rmsAPI", new LazyRetrofitService(new BaseProvider() {
            @Override
            public String getHost() {
                return host;
            }
        }));
    }

    @AfterClass
    public static void stopHealthServer() throws Exception {
        server.stop();
    }

    @Test
    public void healthCheckAnswersFromTheRegisteredHostOffTheMainThread() throws Exception {
        // One worker thread runs both checks in turn, off the main thread.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            Callable<Boolean> check = new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return NetworkManager.checkNetworkAvailable();
                }
            };
            // Each value is set before its submit, and get() waits for the result, so a later
            // write cannot change an answer already in progress.
            code = 0;
            assertTrue(worker.submit(check).get());
            code = 500;
            assertFalse(worker.submit(check).get());
            try {
                // Robolectric runs the test on the main thread, so this call must throw
                // IllegalThreadStateException instead of checking.
                NetworkManager.checkNetworkAvailable();
                throw new AssertionError("main thread must be refused");
            } catch (IllegalThreadStateException expected) {
                // 主线程不做网络检测
            }
        } finally {
            // Stops the worker even if an assertion above failed.
            worker.shutdownNow();
        }
    }
}
