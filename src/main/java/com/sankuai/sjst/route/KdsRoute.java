package com.sankuai.sjst.route;

import com.sankuai.sjst.local.server.annotation.Route;

import java.util.Map;

public class KdsRoute implements Route {

    /**
     * Adds three KDS order paths to the first map. map1 and map2 stay unchanged.
     */
    @Override
    public void decorateRouteMap(Map map, Map map1, Map map2) {
        map.put("/api/v1/kds/order/notify", "ApiV1KdsOrderNotifyServlet");
        map.put("/api/v1/kds/order/mode", "ApiV1KdsOrderModeServlet");
        // This exact path is a separate key from its notify and mode children.
        map.put("/api/v1/kds/order", "ApiV1KdsOrderServlet");
    }

}
