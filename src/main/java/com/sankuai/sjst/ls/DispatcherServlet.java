/*
 * Entry servlet for every request. service() strips the context path, looks the path up first in
 * the exact route table and then in the template table, and responds 404 when neither matches. The
 * servlet name found is resolved through a lazily filled cache of BaseServlet instances, which are
 * created by reflection on the injector and initialised once. The module name of the chosen
 * servlet is stored in a ThreadLocal before the request is forwarded, and getModule() reads it
 * back on the same thread.
 */
package com.sankuai.sjst.ls;

import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 请求分发：按路由表（path -> servlet 名）找到 servlet，servlet 实例由依赖注入组件的 create_&lt;servlet名&gt; 方法创建，
 * 首次使用时创建并初始化，之后复用；当前请求所属模块记在线程上，供接口耗时统计使用。未知路径返回 404。
 * 含路径变量的路径（路由的第二个表，如 /api/v1/odc/orders/{taskId}/accept）按段匹配，"{...}" 段匹配任意一段。
 */
public class DispatcherServlet extends HttpServlet {

    private static final Logger log = LoggerFactory.getLogger(DispatcherServlet.class);

    /**
     * Per-thread module of the request being handled. It is reset on every dispatch, so a value
     * never leaks from an earlier request on a pooled thread.
     */
    private static final ThreadLocal<String> MODULE = new ThreadLocal<>();

    private final Map<String, String> routeMap;

    private final Map<String, String> templateRouteMap;

    /**
     * Servlet name to initialised instance. Instances are created lazily and shared by all request
     * threads.
     */
    private final Map<String, BaseServlet> servletMap = new ConcurrentHashMap<>();

    public DispatcherServlet(Map<String, String> routeMap) {
        // With no template table given, only exact paths can match.
        this(routeMap, new HashMap<String, String>());
    }

    public DispatcherServlet(Map<String, String> routeMap, Map<String, String> templateRouteMap) {
        this.routeMap = routeMap;
        this.templateRouteMap = templateRouteMap;
    }

    /**
     * 当前线程上一次分发的模块名，未分发时为 null
     */
    public static String getModule() {
        return MODULE.get();
    }

    @Override
    protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        // Removed before routing, so after a 404 or a failed servlet creation getModule() returns
        // null rather than the module of the previous request.
        MODULE.remove();
        String uri = RequestHelper.getMappingUri(req);
        // An exact match always wins over a template, even when a template would also fit.
        String servletName = routeMap.get(uri);
        if (servletName == null) {
            servletName = matchTemplate(uri);
        }
        if (servletName == null) {
            resp.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        BaseServlet servlet = getServlet(servletName);
        MODULE.set(servlet.getModuleName());
        servlet.service(req, resp);
    }

    private String matchTemplate(String uri) {
        // String.split drops trailing empty strings. "/api/v1/odc/orders/42/accept" gives seven
        // segments, the first one empty, and a template only competes when it has the same number
        // of segments.
        String[] segments = uri.split("/");
        for (Map.Entry<String, String> entry : templateRouteMap.entrySet()) {
            String[] templateSegments = entry.getKey().split("/");
            if (templateSegments.length != segments.length) {
                continue;
            }
            boolean match = true;
            for (int i = 0; i < segments.length && match; i++) {
                String t = templateSegments[i];
                // "{taskId}" matches "42" but not an empty segment, so "/orders//accept" does not
                // match. Every other segment must be equal, including case.
                match = (t.startsWith("{") && t.endsWith("}") && !segments[i].isEmpty()) || t.equals(segments[i]);
            }
            if (match) {
                // The first matching entry in the map's iteration order is used, so overlapping
                // templates depend on that order.
                return entry.getValue();
            }
        }
        return null;
    }

    private BaseServlet getServlet(String servletName) throws ServletException {
        BaseServlet servlet = servletMap.get(servletName);
        if (servlet == null) {
            // Double-checked creation: the ConcurrentHashMap lets the fast path skip the lock, and
            // the second get stops two threads from each building the same servlet.
            synchronized (servletMap) {
                servlet = servletMap.get(servletName);
                if (servlet == null) {
                    servlet = createServlet(servletName);
                    // init runs before put, so other threads never get a servlet that is not yet
                    // initialised.
                    servlet.init(getServletConfig());
                    servletMap.put(servletName, servlet);
                }
            }
        }
        return servlet;
    }

    /**
     * 依赖注入组件按名字反射取得，与 BeanUtils 取 InjectorProvider 的方式一致
     */
    private BaseServlet createServlet(String servletName) throws ServletException {
        try {
            Class<?> holder = Class.forName("com.sankuai.sjst.ls.InjectorProvider");
            Object injector = holder.getMethod("get").invoke(null);
            Method create = injector.getClass().getMethod("create_" + servletName);
            return (BaseServlet) create.invoke(injector);
        } catch (Exception e) {
            // Nothing is cached on failure, so the next request for the same name tries the
            // creation again.
            log.error("create servlet {} fail", servletName, e);
            throw new ServletException("create servlet " + servletName + " fail", e);
        }
    }
}
