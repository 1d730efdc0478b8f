/*
 * Registers six fixed configuration endpoints in routeMap, each path mapped to a servlet class
 * name. pathMap and nameMap are left unchanged.
 */
package com.sankuai.sjst.route;

import com.sankuai.sjst.local.server.annotation.Route;

import java.util.Map;

/**
 * 门店配置接口的路由
 */
public class ConfigRoute implements Route {

    @Override
    public void decorateRouteMap(Map routeMap, Map pathMap, Map nameMap) {
        routeMap.put("/api/v1/configs/cv", "ApiV1ConfigsCvServlet");
        routeMap.put("/api/v1/configs/sync", "ApiV1ConfigsSyncServlet");
        routeMap.put("/api/v1/configs/syncbymodule", "ApiV1ConfigsSyncbymoduleServlet");
        routeMap.put("/api/v1/configs/fetch", "ApiV1ConfigsFetchServlet");
        routeMap.put("/api/v1/servicefee/configs/fetch", "ApiV1ServicefeeConfigsFetchServlet");
        // This monitor path sits outside /api/v1 but is registered together with the other config
        // servlets.
        routeMap.put("/api/monitor/configs/get-cv", "ApiMonitorConfigsGetCvServlet");
    }
}
