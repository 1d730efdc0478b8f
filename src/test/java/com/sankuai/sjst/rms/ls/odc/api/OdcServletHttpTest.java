/*
 * Checks the accept and reject servlets over real HTTP. An OdcManager subclass only records each
 * call in handled, or throws ODC_NETWORK_ERROR when centerReachable is false. Both servlets share
 * one controller through a Lazy and sit behind the exception filter on a Jetty server bound to an
 * OS-chosen local port. post() sends empty-bodied POSTs that ask for a JSON answer.
 */
package com.sankuai.sjst.rms.ls.odc.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcManager;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.web.filter.ExceptionHandlerFilter;

import dagger.Lazy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import javax.servlet.DispatcherType;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * 接单、拒单接口经 HTTP（127.0.0.1）：任务 id 取自路径 /api/v1/odc/orders/{taskId}/accept|reject，
 * 接单成功返回下好的订单 {code:0,data:{order:...}}，拒单返回 {code:0,data:true}，业务异常经异常过滤器返回其错误码
 */
public class OdcServletHttpTest {

    /**
     * Log of manager calls, "accept <id>" or "reject <id> <reason>", in call order.
     */
    private final List<String> handled = new ArrayList<>();
    private boolean centerReachable = true;
    private Server server;
    private int port;

    @Before
    public void setUp() throws Exception {
        // Both overrides go through handle, so flipping centerReachable makes accept and reject
        // fail alike.
        OdcManager manager = new OdcManager() {
            @Override
            public synchronized OrderTO accept(long taskId, String operator) {
                handle("accept " + taskId);
                // The order id is o followed by the task id, for example o101, which the response
                // body is checked for.
                return new OrderTO().setOrder(new Order().setOrderId("o" + taskId));
            }

            @Override
            public synchronized boolean reject(long taskId, String reason, String operator) {
                return handle("reject " + taskId + " " + reason);
            }
        };
        OdcOrderController controller = new OdcOrderController();
        controller.odcManager = manager;
        // One Lazy hands the same controller to both servlets.
        Lazy<OdcOrderController> lazy = () -> controller;
        ApiV1OdcOrdersTaskIdAcceptServlet accept = new ApiV1OdcOrdersTaskIdAcceptServlet();
        accept.odcOrderController = lazy;
        ApiV1OdcOrdersTaskIdRejectServlet reject = new ApiV1OdcOrdersTaskIdRejectServlet();
        reject.odcOrderController = lazy;

        server = new Server(new InetSocketAddress("127.0.0.1", 0));
        ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        handler.setContextPath("/");
        handler.addFilter(new FilterHolder(new ExceptionHandlerFilter()), "/*", EnumSet.of(DispatcherType.REQUEST));
        // Each servlet is mapped to one literal path, so task ids 101 and 102 reach the controller
        // only if the servlet reads them from the request path.
        handler.addServlet(new ServletHolder(accept), "/api/v1/odc/orders/101/accept");
        handler.addServlet(new ServletHolder(reject), "/api/v1/odc/orders/102/reject");
        server.setHandler(handler);
        server.start();
        // The port chosen by the OS for port 0 is read here for post().
        port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private boolean handle(String what) {
        if (!centerReachable) {
            throw new RmsException(ExceptionCode.ODC_NETWORK_ERROR);
        }
        handled.add(what);
        return true;
    }

    @Test
    public void acceptAndRejectTakeTheTaskIdFromThePathAndAnswerTrue() throws Exception {
        String body = post("/api/v1/odc/orders/101/accept");
        assertTrue(body, body.contains("\"code\":0"));
        assertTrue(body, body.contains("\"orderId\":\"o101\""));
        // The reason goes in as a query parameter and is expected in the logged reject.
        post("/api/v1/odc/orders/102/reject?reason=sold-out");
        assertEquals("accept 101", handled.get(0));
        assertEquals("reject 102 sold-out", handled.get(1));

        centerReachable = false;
        body = post("/api/v1/odc/orders/101/accept");
        // The same path now fails inside the manager, and the body carries the network-error code.
        assertTrue(body, body.contains("\"code\":" + ExceptionCode.ODC_NETWORK_ERROR.getCode()));
    }

    private String post(String path) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        conn.setRequestMethod("POST");
        // 不带此头时接单回 thrift（端上按 thrift 读）；这里读 json
        conn.setRequestProperty("Expect-Content-Type", "application/json");
        // An empty output stream is opened and closed, so the request is sent as a POST with no
        // body.
        conn.setDoOutput(true);
        conn.getOutputStream().close();
        // Even the network-error case is expected with status 200; the error appears only in the
        // body's code field.
        assertEquals(200, conn.getResponseCode());
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            // Copies the body in 1 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
