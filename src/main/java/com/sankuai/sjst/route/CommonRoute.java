/*
 * Registers twelve monitor paths under /api/monitor, each mapped to a servlet name string.
 */
package com.sankuai.sjst.route;

import com.sankuai.sjst.local.server.annotation.Route;

import java.util.Map;

public class CommonRoute implements Route {

    /**
     * Only the first map is filled, and pathMap and nameMap are left unchanged.
     */
    @Override
    public void decorateRouteMap(Map routeMap, Map pathMap, Map nameMap) {
        // Servlet names follow the path: each segment is capitalized, hyphens are dropped and
        // "Servlet" is appended. For example, /api/monitor/db/run-sql gives
        // ApiMonitorDbRunSqlServlet.
        routeMap.put("/api/monitor/error", "ApiMonitorErrorServlet");
        routeMap.put("/api/monitor/db/run-sql", "ApiMonitorDbRunSqlServlet");
        routeMap.put("/api/monitor/stop", "ApiMonitorStopServlet");
        routeMap.put("/api/monitor/time/reset", "ApiMonitorTimeResetServlet");
        // Starting and stopping MNS push and pull are four separate keys, each with its own
        // servlet name.
        routeMap.put("/api/monitor/mns/stop-push", "ApiMonitorMnsStopPushServlet");
        routeMap.put("/api/monitor/mns/start-pull", "ApiMonitorMnsStartPullServlet");
        routeMap.put("/api/monitor/eventbus/push", "ApiMonitorEventbusPushServlet");
        routeMap.put("/api/monitor/mns/start-push", "ApiMonitorMnsStartPushServlet");
        // ping-cache and ping are separate entries that map to different servlet names.
        routeMap.put("/api/monitor/ping-cache", "ApiMonitorPingCacheServlet");
        routeMap.put("/api/monitor/mns/stop-pull", "ApiMonitorMnsStopPullServlet");
        routeMap.put("/api/monitor/alive", "ApiMonitorAliveServlet");
        routeMap.put("/api/monitor/ping", "ApiMonitorPingServlet");
    }

}
