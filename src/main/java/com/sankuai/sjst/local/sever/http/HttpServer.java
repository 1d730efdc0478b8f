/*
 * Builds and starts an embedded Jetty server in a single start call, adding in order the data
 * directory, one connector, the configured filters, the context listener and one catch-all
 * dispatcher servlet. Filter and route classes come from config by name and are built by
 * reflection with no-arg constructors. Any start failure surfaces as IllegalStateException, while
 * stop only logs its failures.
 */
package com.sankuai.sjst.local.sever.http;

import com.sankuai.sjst.local.server.annotation.Route;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.config.WebConfig;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.sever.http.listener.LSContextListener;
import com.sankuai.sjst.ls.DispatcherServlet;

import java.io.File;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.DispatcherType;
import javax.servlet.Filter;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 本地服务 http 容器（jetty）：在 application.yml 的 web.host/web.port 上监听，建好数据目录，
 * 装入 web.filters 过滤链、LSContextListener 以及按 web.routes 路由表分发的 DispatcherServlet
 */
public class HttpServer {

    private static final Logger log = LoggerFactory.getLogger(HttpServer.class);

    /**
     * 启动耗时（毫秒），启动完成前为 0
     */
    public static volatile long startTime;

    private final Server server;

    private final HostContext.Context context;

    public HttpServer(HostContext.Context context) {
        this.context = context;
        this.server = new Server();
    }

    /**
     * @param startup 进程启动时的 System.nanoTime()
     */
    public void start(long startup) {
        try {
            // mkdirs returns false when the directory already exists; the result is ignored, so a
            // restart over an existing directory is fine.
            new File(context.getFilePath()).mkdirs();
            WebConfig web = AppProperties.getInstance().getWeb();

            ServerConnector connector = new ServerConnector(server);
            connector.setHost(web.getHost());
            connector.setPort(web.getPort());
            server.addConnector(connector);

            ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
            handler.setContextPath("/");
            if (web.getFilters() != null) {
                for (String filterName : web.getFilters()) {
                    // newInstance needs an accessible no-arg constructor; a missing class, or one
                    // that is not a Filter, throws and aborts start.
                    Filter filter = (Filter) Class.forName(filterName).newInstance();
                    // Filters run in the listed order on every REQUEST dispatch, not on forwards
                    // or includes.
                    handler.addFilter(new FilterHolder(filter), "/*", EnumSet.of(DispatcherType.REQUEST));
                }
            }
            handler.addEventListener(new LSContextListener());
            // Arguments are evaluated left to right, so loadRoutes fills this map before the
            // DispatcherServlet constructor receives it.
            Map<String, String> templateRouteMap = new HashMap<>();
            handler.addServlet(new ServletHolder(new DispatcherServlet(loadRoutes(web, templateRouteMap), templateRouteMap)), "/*");
            server.setHandler(handler);
            server.start();
            // Converts nanoseconds to milliseconds: 2,500,000,000 ns since startup gives 2500. It
            // is set only after server.start succeeds.
            startTime = (System.nanoTime() - startup) / 1000000L;
            log.info("ls started on {}:{}, cost {} ms", web.getHost(), getPort(), startTime);
        } catch (Exception e) {
            throw new IllegalStateException("ls http server start fail", e);
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> loadRoutes(WebConfig web, Map<String, String> templateRouteMap) throws Exception {
        Map<String, String> routeMap = new HashMap<>();
        if (web.getRoutes() != null) {
            for (String routeName : web.getRoutes()) {
                Route route = (Route) Class.forName(routeName).newInstance();
                // Routes run in config order and write into the same two maps; the third map is
                // new for each route and is discarded afterwards.
                route.decorateRouteMap(routeMap, templateRouteMap, new HashMap());
            }
        }
        return routeMap;
    }

    /**
     * 实际监听端口（配置为 0 时由系统分配）
     */
    public int getPort() {
        return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    public void stop() {
        try {
            // A failure is logged at warn and swallowed so shutdown can continue.
            server.stop();
        } catch (Exception e) {
            log.warn("ls http server stop fail", e);
        }
    }
}
