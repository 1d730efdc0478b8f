package com.sankuai.sjst.route;

import com.sankuai.sjst.local.server.annotation.Route;

import java.util.Map;

/**
 * Registers the monitor endpoints. Each entry maps a request path to a servlet name.
 */
public class CommonRoute implements Route {

    /**
     * Only the first map is filled, and map1 and map2 are left unchanged.
     */
    @Override
    public void decorateRouteMap(Map map, Map map1, Map map2) {
        // Map.put replaces on a repeated path, so each path here must stay unique or an earlier
        // servlet is lost.
        map.put("/api/monitor/error", "ApiMonitorErrorServlet");
        map.put("/api/monitor/db/run-sql", "ApiMonitorDbRunSqlServlet");
        map.put("/api/monitor/stop", "ApiMonitorStopServlet");
        map.put("/api/monitor/time/reset", "ApiMonitorTimeResetServlet");
        map.put("/api/monitor/mns/stop-push", "ApiMonitorMnsStopPushServlet");
        map.put("/api/monitor/mns/start-pull", "ApiMonitorMnsStartPullServlet");
        map.put("/api/monitor/eventbus/push", "ApiMonitorEventbusPushServlet");
        map.put("/api/monitor/mns/start-push", "ApiMonitorMnsStartPushServlet");
        map.put("/api/monitor/ping-cache", "ApiMonitorPingCacheServlet");
        map.put("/api/monitor/mns/stop-pull", "ApiMonitorMnsStopPullServlet");
        map.put("/api/monitor/alive", "ApiMonitorAliveServlet");
        map.put("/api/monitor/ping", "ApiMonitorPingServlet");
    }

}
