/*
 * Registers nine fixed paths in routeMap, each mapped to a servlet class name; pathMap and nameMap
 * are left unchanged. Eight sit under /api/v1/goods/sale-plan, and one sets sale status directly.
 */
package com.sankuai.sjst.route;

import com.sankuai.sjst.local.server.annotation.Route;

import java.util.Map;

/**
 * 商品售卖计划（沽清）的路径。
 */
public class GoodsRoute implements Route {

    @Override
    public void decorateRouteMap(Map routeMap, Map pathMap, Map nameMap) {
        routeMap.put("/api/v1/goods/sale-plan/list", "ApiV1GoodsSalePlanListServlet");
        routeMap.put("/api/v1/goods/sale-plan/get-details", "ApiV1GoodsSalePlanGetDetailsServlet");
        routeMap.put("/api/v1/goods/sale-plan/get-all-details", "ApiV1GoodsSalePlanGetAllDetailsServlet");
        routeMap.put("/api/v1/goods/sale-plan/set", "ApiV1GoodsSalePlanSetServlet");
        routeMap.put("/api/v1/goods/sale-plan/cancel", "ApiV1GoodsSalePlanCancelServlet");
        // cancel and cancel-all are distinct exact keys, so each reaches its own servlet.
        routeMap.put("/api/v1/goods/sale-plan/cancel-all", "ApiV1GoodsSalePlanCancelAllServlet");
        routeMap.put("/api/v1/goods/sale-plan/check", "ApiV1GoodsSalePlanCheckServlet");
        routeMap.put("/api/v1/goods/sale-plan/update-stock", "ApiV1GoodsSalePlanUpdateStockServlet");
        routeMap.put("/api/v1/goods/sale-status/set", "ApiV1GoodsSaleStatusSetServlet");
    }
}
