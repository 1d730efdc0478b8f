/*
 * Adds the delivery-order API paths to routeMap as exact path-to-servlet-name pairs; pathMap and
 * nameMap are not touched, and a duplicate path would be overwritten by put.
 */
package com.sankuai.sjst.route;

import com.sankuai.sjst.local.server.annotation.Route;

import java.util.Map;

/**
 * 外卖模块的路径表：接单、拒单、退款处理、取消原因、店铺资料与外卖单打印
 */
public class WaimaiRoute implements Route {

    @Override
    public void decorateRouteMap(Map routeMap, Map pathMap, Map nameMap) {
        // Only this path is under /api/v1 and the rest are under /api/v2, so the version prefix is
        // part of each key.
        routeMap.put("/api/v1/waimai/orders/reject", "ApiV1WaimaiOrdersRejectServlet");
        routeMap.put("/api/v2/waimai/metadata/reason/cancellation", "ApiV2WaimaiMetadataReasonCancellationServlet");
        routeMap.put("/api/v2/waimai/orders/acceptance/confirm", "ApiV2WaimaiOrdersAcceptanceConfirmServlet");
        routeMap.put("/api/v2/waimai/orders/print", "ApiV2WaimaiOrdersPrintServlet");
        routeMap.put("/api/v2/waimai/orders/refund/agree", "ApiV2WaimaiOrdersRefundAgreeServlet");
        routeMap.put("/api/v2/waimai/orders/refund/partial/direct", "ApiV2WaimaiOrdersRefundPartialDirectServlet");
        routeMap.put("/api/v2/waimai/orders/refund/reject", "ApiV2WaimaiOrdersRefundRejectServlet");
        routeMap.put("/api/v2/waimai/shop/profile", "ApiV2WaimaiShopProfileServlet");
    }

}
