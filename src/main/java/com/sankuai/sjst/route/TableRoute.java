package com.sankuai.sjst.route;

import com.sankuai.sjst.local.server.annotation.Route;

import java.util.Map;

/**
 * 服务员桌台接口的路由
 */
public class TableRoute implements Route {

    @Override
    public void decorateRouteMap(Map map, Map map1, Map map2) {
        map.put("/api/v1/waiter-tables", "ApiV1WaiterTablesServlet");
        map.put("/api/v1/waiter-tables/bind", "ApiV1WaiterTablesBindServlet");
        map.put("/api/v1/tables/free", "ApiV1TablesFreeServlet");
        map.put("/api/v1/table-id/valid", "ApiV1TableIdValidServlet");
    }
}
