package com.sankuai.sjst.route;

import com.sankuai.sjst.local.server.annotation.Route;

import java.util.Map;

public class MarketRoute implements Route {

    /**
     * Adds one market path. map1 and map2 stay unchanged.
     */
    @Override
    public void decorateRouteMap(Map map, Map map1, Map map2) {
        map.put("/api/v1/market/query-expire-service-list", "ApiV1MarketQueryExpireServiceListServlet");
    }

}
