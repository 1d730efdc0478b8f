package com.sankuai.sjst.route;

import com.sankuai.sjst.local.server.annotation.Route;

import java.util.Map;

public class KdsRoute implements Route {

    /**
     * Adds three KDS order paths to the first map. pathMap and nameMap stay unchanged.
     */
    @Override
    public void decorateRouteMap(Map routeMap, Map pathMap, Map nameMap) {
        routeMap.put("/api/v1/kds/order/notify", "ApiV1KdsOrderNotifyServlet");
        routeMap.put("/api/v1/kds/order/mode", "ApiV1KdsOrderModeServlet");
        // This exact path is a separate key from its notify and mode children.
        routeMap.put("/api/v1/kds/order", "ApiV1KdsOrderServlet");
    }

}
