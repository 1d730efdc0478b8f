package com.sankuai.sjst.route;

import com.sankuai.sjst.local.server.annotation.Route;

import java.util.Map;

/**
 * 外卖模块的路径表：接单、拒单、退款处理、取消原因、店铺资料与外卖单打印
 */
public class WaimaiRoute implements Route {

    @Override
    public void decorateRouteMap(Map map, Map map1, Map map2) {
        map.put("/api/v1/waimai/orders/reject", "ApiV1WaimaiOrdersRejectServlet");
        map.put("/api/v2/waimai/metadata/reason/cancellation", "ApiV2WaimaiMetadataReasonCancellationServlet");
        map.put("/api/v2/waimai/orders/acceptance/confirm", "ApiV2WaimaiOrdersAcceptanceConfirmServlet");
        map.put("/api/v2/waimai/orders/print", "ApiV2WaimaiOrdersPrintServlet");
        map.put("/api/v2/waimai/orders/refund/agree", "ApiV2WaimaiOrdersRefundAgreeServlet");
        map.put("/api/v2/waimai/orders/refund/partial/direct", "ApiV2WaimaiOrdersRefundPartialDirectServlet");
        map.put("/api/v2/waimai/orders/refund/reject", "ApiV2WaimaiOrdersRefundRejectServlet");
        map.put("/api/v2/waimai/shop/profile", "ApiV2WaimaiShopProfileServlet");
    }

}
