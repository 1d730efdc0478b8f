/*
 * Registers four fixed paths in routeMap, each mapped to its servlet class name. None use path
 * variables, so pathMap and nameMap are left unchanged.
 */
package com.sankuai.sjst.route;

import com.sankuai.sjst.local.server.annotation.Route;

import java.util.Map;

/**
 * 点菜宝模块的路径表：基站信息、开始/停止下发配置、绑定地址
 */
public class DcbRoute implements Route {

    @Override
    public void decorateRouteMap(Map routeMap, Map pathMap, Map nameMap) {
        routeMap.put("/api/v1/dcb/configs/start-download", "ApiV1DcbConfigsStartDownloadServlet");
        routeMap.put("/api/v1/dcb/configs/stop-download", "ApiV1DcbConfigsStopDownloadServlet");
        routeMap.put("/api/v1/dcb/get-band-url", "ApiV1DcbGetBandUrlServlet");
        routeMap.put("/api/v1/dcb/wx-info", "ApiV1DcbWxInfoServlet");
    }

}
