/*
 * Adds the table-related API paths to routeMap as exact path-to-servlet-name pairs, leaving
 * pathMap and nameMap untouched; a path already present is overwritten by put.
 */
package com.sankuai.sjst.route;

import com.sankuai.sjst.local.server.annotation.Route;

import java.util.Map;

/**
 * 桌台接口的路由：服务员桌台、空闲桌台、桌台校验与锁台
 */
public class TableRoute implements Route {

    @Override
    public void decorateRouteMap(Map routeMap, Map pathMap, Map nameMap) {
        routeMap.put("/api/v1/waiter-tables", "ApiV1WaiterTablesServlet");
        routeMap.put("/api/v1/waiter-tables/bind", "ApiV1WaiterTablesBindServlet");
        routeMap.put("/api/v1/tables/free", "ApiV1TablesFreeServlet");
        routeMap.put("/api/v1/table-id/valid", "ApiV1TableIdValidServlet");
        routeMap.put("/api/v1/order-tables/lock", "ApiV1OrderTablesLockServlet");
    }
}
