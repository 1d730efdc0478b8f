/*
 * Registers order-acceptance endpoints: six fixed paths in routeMap and four templated {taskId}
 * paths in pathMap, each mapped to a servlet class name. nameMap is not used.
 */
package com.sankuai.sjst.route;

import com.sankuai.sjst.local.server.annotation.Route;

import java.util.Map;

/**
 * 扫码点餐（接单）接口的路由：固定路径放入第一个表；含路径变量（{taskId}）的路径放入第二个表，按段匹配
 */
public class OdcRoute implements Route {

    @Override
    public void decorateRouteMap(Map routeMap, Map pathMap, Map nameMap) {
        routeMap.put("/api/v1/odc/orders", "ApiV1OdcOrdersServlet");
        routeMap.put("/api/v1/odc/orders/statistic", "ApiV1OdcOrdersStatisticServlet");
        routeMap.put("/api/v1/odc/orders/search", "ApiV1OdcOrdersSearchServlet");
        routeMap.put("/api/v1/odc/orders/trade-order-id", "ApiV1OdcOrdersTradeOrderIdServlet");
        routeMap.put("/api/v1/odc/configs/accept-order", "ApiV1OdcConfigsAcceptOrderServlet");
        routeMap.put("/api/v1/odc/configs/auto-accept-order", "ApiV1OdcConfigsAutoAcceptOrderServlet");
        // The bare {taskId} path and its accept and reject sub-paths are separate keys, so each
        // action reaches its own servlet.
        pathMap.put("/api/v1/odc/orders/{taskId}", "ApiV1OdcOrdersTaskIdServlet");
        pathMap.put("/api/v1/odc/orders/{taskId}/accept", "ApiV1OdcOrdersTaskIdAcceptServlet");
        // 端上接单发往 acceptV2，同一个接单处理
        pathMap.put("/api/v1/odc/orders/{taskId}/acceptV2", "ApiV1OdcOrdersTaskIdAcceptServlet");
        pathMap.put("/api/v1/odc/orders/{taskId}/reject", "ApiV1OdcOrdersTaskIdRejectServlet");
    }
}
