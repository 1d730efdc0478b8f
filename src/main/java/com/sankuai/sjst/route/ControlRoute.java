/*
 * Registers one fixed monitoring path in routeMap; the other two maps are left unchanged.
 */
package com.sankuai.sjst.route;

import com.sankuai.sjst.local.server.annotation.Route;

import java.util.Map;

/**
 * 管控（点位监控）接口的路由
 */
public class ControlRoute implements Route {

    @Override
    public void decorateRouteMap(Map routeMap, Map pathMap, Map nameMap) {
        routeMap.put("/api/monitor/points", "ApiMonitorPointsServlet");
    }
}
