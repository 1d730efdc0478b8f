package com.sankuai.sjst.route;

import com.sankuai.sjst.local.server.annotation.Route;

import java.util.Map;

/**
 * 桌台接口的路由：服务员桌台、空闲桌台、桌台校验与锁台
 */
public class TableRoute implements Route {

    @Override
    public void decorateRouteMap(Map map, Map map1, Map map2) {
        map.put("/api/v1/waiter-tables", "ApiV1WaiterTablesServlet");
        map.put("/api/v1/waiter-tables/bind", "ApiV1WaiterTablesBindServlet");
        map.put("/api/v1/tables/free", "ApiV1TablesFreeServlet");
        map.put("/api/v1/table-id/valid", "ApiV1TableIdValidServlet");
        map.put("/api/v1/order-tables/lock", "ApiV1OrderTablesLockServlet");
    }
}
