package com.sankuai.sjst.route;

import com.sankuai.sjst.local.server.annotation.Route;

import java.util.Map;

public class MarketRoute implements Route {

    /**
     * Adds one market path. pathMap and nameMap stay unchanged.
     */
    @Override
    public void decorateRouteMap(Map routeMap, Map pathMap, Map nameMap) {
        routeMap.put("/api/v1/market/query-expire-service-list", "ApiV1MarketQueryExpireServiceListServlet");
    }

}
