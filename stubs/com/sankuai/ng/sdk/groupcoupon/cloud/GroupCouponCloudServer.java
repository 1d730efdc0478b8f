/*
 * 替身（stand-in）：代替拿不到的云端团购券查询（应用 rmsApi 下 CouponApi 的按券码查券；树里没有给出它的服务端，路径用
 * CouponApi 上写的那条）。由测试在 127.0.0.1 上启动，放进顾客手里的券（券、所属团购与菜品规则），按券码回答；
 * 没有的券码回成功但不带券（SDK 据此判“团购券不存在”）；在线检测（健康检查）回正常。核销不在这里：核销走本地服务，由本地服务的云端替身 PayCloud 作答。
 */
package com.sankuai.ng.sdk.groupcoupon.cloud;

import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.sdk.groupcoupon.bean.GroupCouponInfo;
import com.sankuai.ng.sdk.groupcoupon.net.CouponApi;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GroupCouponCloudServer {

    /** 在线检测调的健康检查（HealthCheckApi） */
    private static final String HEALTH_CHECK = "/api/v1/cashier/health-check";

    private final Gson gson = new Gson();
    private final Map<String, GroupCouponInfo> coupons = new ConcurrentHashMap<>();
    private Server server;

    public GroupCouponCloudServer addCoupon(GroupCouponInfo info) {
        coupons.put(info.couponInfo.couponCode, info);
        return this;
    }

    /** 在 127.0.0.1 的空闲端口上启动，返回该端口 */
    public int start() throws Exception {
        final String path = CouponApi.class.getMethod("queryGroupCouponInfo", String.class).getAnnotation(GET.class).value();
        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        server.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
                resp.setContentType("application/json;charset=utf-8");
                if (req.getRequestURI().endsWith(HEALTH_CHECK)) {
                    resp.getWriter().write("{\"code\":0}");
                    return;
                }
                if (!req.getRequestURI().endsWith(path)) {
                    resp.sendError(HttpServletResponse.SC_NOT_FOUND);
                    return;
                }
                GroupCouponInfo info = coupons.get(String.valueOf(req.getParameter("couponCode")));
                JsonObject json = new JsonObject();
                json.addProperty("code", 0);
                if (info != null) {
                    json.add("data", gson.toJsonTree(info));
                }
                resp.getWriter().write(json.toString());
            }
        }), "/*");
        server.setHandler(context);
        server.start();
        return connector.getLocalPort();
    }

    public void stop() throws Exception {
        if (server != null) {
            server.stop();
        }
    }
}
