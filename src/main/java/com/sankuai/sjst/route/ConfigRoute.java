package com.sankuai.sjst.route;

import com.sankuai.sjst.local.server.annotation.Route;

import java.util.Map;

/**
 * 门店配置接口的路由
 */
public class ConfigRoute implements Route {

    @Override
    public void decorateRouteMap(Map map, Map map1, Map map2) {
        map.put("/api/v1/configs/cv", "ApiV1ConfigsCvServlet");
        map.put("/api/v1/configs/sync", "ApiV1ConfigsSyncServlet");
        map.put("/api/v1/configs/syncbymodule", "ApiV1ConfigsSyncbymoduleServlet");
        map.put("/api/v1/configs/fetch", "ApiV1ConfigsFetchServlet");
        map.put("/api/v1/servicefee/configs/fetch", "ApiV1ServicefeeConfigsFetchServlet");
        map.put("/api/monitor/configs/get-cv", "ApiMonitorConfigsGetCvServlet");
    }
}
