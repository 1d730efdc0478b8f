package com.sankuai.sjst.route;

import com.sankuai.sjst.local.server.annotation.Route;

import java.util.Map;

public class OrderRoute implements Route {

    /**
     * Only the first map is filled, and map1 and map2 stay unchanged. Every path is a distinct
     * key, so reordering these lines does not change the result. A repeated path, however, would
     * silently replace the servlet put earlier.
     */
    @Override
    public void decorateRouteMap(Map map, Map map1, Map map2) {
        // Servlet names follow the path: each segment is capitalized, hyphens are dropped and
        // "Servlet" is appended. For example, "/api/v1/order-tables/union/update" gives
        // "ApiV1OrderTablesUnionUpdateServlet".
        map.put("/api/v1/order-tables/union/update", "ApiV1OrderTablesUnionUpdateServlet");
        map.put("/api/v1/order/pay/coupon/cancel", "ApiV1OrderPayCouponCancelServlet");
        map.put("/api/v1/orders/dinner/ordering", "ApiV1OrdersDinnerOrderingServlet");
        map.put("/api/v1/order/pay/onaccount/cancel", "ApiV1OrderPayOnaccountCancelServlet");
        map.put("/api/v1/order/pay/voucher/cancel", "ApiV1OrderPayVoucherCancelServlet");
        map.put("/api/v1/tables/share", "ApiV1TablesShareServlet");
        map.put("/api/v1/tables/query", "ApiV1TablesQueryServlet");
        map.put("/api/v1/tables/waiter", "ApiV1TablesWaiterServlet");
        // "offline/save" and "save-offline" (further below) are different paths and map to
        // different servlets.
        map.put("/api/v1/order/pay/offline/save", "ApiV1OrderPayOfflineSaveServlet");
        map.put("/api/v1/carts/snack/save", "ApiV1CartsSnackSaveServlet");
        map.put("/api/v1/order/pay/online/save", "ApiV1OrderPayOnlineSaveServlet");
        // v1 and v2 forms of the same path are separate keys with separate servlets, so both stay
        // registered.
        map.put("/api/v2/orders/vip/pay/cancel", "ApiV2OrdersVipPayCancelServlet");
        map.put("/api/v1/order/pre-bill/print", "ApiV1OrderPreBillPrintServlet");
        map.put("/api/v1/order-tables/merge", "ApiV1OrderTablesMergeServlet");
        map.put("/api/v1/carts/dinner/save", "ApiV1CartsDinnerSaveServlet");
        map.put("/api/v1/order/pay/offline/cancel", "ApiV1OrderPayOfflineCancelServlet");
        map.put("/api/v1/order/cancel", "ApiV1OrderCancelServlet");
        map.put("/api/v1/order/list", "ApiV1OrderListServlet");
        map.put("/api/v1/order/pay/onaccount/pre", "ApiV1OrderPayOnaccountPreServlet");
        map.put("/api/v1/order/update/split/discount", "ApiV1OrderUpdateSplitDiscountServlet");
        map.put("/api/v1/orders/vip/pay/cancel", "ApiV1OrdersVipPayCancelServlet");
        map.put("/api/v2/order/pre-bill/print", "ApiV2OrderPreBillPrintServlet");
        map.put("/api/v1/order/strike/validate", "ApiV1OrderStrikeValidateServlet");
        map.put("/api/v1/order/goods/lined", "ApiV1OrderGoodsLinedServlet");
        map.put("/api/v1/order/goods/serve", "ApiV1OrderGoodsServeServlet");
        map.put("/api/v1/order/strike", "ApiV1OrderStrikeServlet");
        map.put("/api/v1/order/update/discount", "ApiV1OrderUpdateDiscountServlet");
        map.put("/api/v1/tables/open", "ApiV1TablesOpenServlet");
        map.put("/api/v1/order/goods/retreat/cancel", "ApiV1OrderGoodsRetreatCancelServlet");
        map.put("/api/v1/order/pay/coupon", "ApiV1OrderPayCouponServlet");
        map.put("/api/v1/order/pay/result", "ApiV1OrderPayResultServlet");
        map.put("/api/v1/order-tables/union", "ApiV1OrderTablesUnionServlet");
        // Underscores in a segment are kept in the name, so "auto_oddment" becomes "Auto_oddment".
        // "service_fee" below does the same.
        map.put("/api/v1/order/update/auto_oddment", "ApiV1OrderUpdateAuto_oddmentServlet");
        map.put("/api/v1/order-tables/union/create", "ApiV1OrderTablesUnionCreateServlet");
        map.put("/api/v1/orders/snack/checkout", "ApiV1OrdersSnackCheckoutServlet");
        // "coupons/cancel" is distinct from "coupon/cancel" above. Both keys map to their own
        // servlets.
        map.put("/api/v1/order/pay/coupons/cancel", "ApiV1OrderPayCouponsCancelServlet");
        map.put("/api/v1/orders/service_fee/update", "ApiV1OrdersService_feeUpdateServlet");
        map.put("/api/v1/orders/vip/prepay", "ApiV1OrdersVipPrepayServlet");
        map.put("/api/v1/orders/qrcode/url", "ApiV1OrdersQrcodeUrlServlet");
        map.put("/api/v1/order/pay/onaccount", "ApiV1OrderPayOnaccountServlet");
        map.put("/api/v1/orders/dinner/update", "ApiV1OrdersDinnerUpdateServlet");
        map.put("/api/v1/order/print", "ApiV1OrderPrintServlet");
        map.put("/api/v1/order/goods/retreat", "ApiV1OrderGoodsRetreatServlet");
        map.put("/api/v2/order/pay/voucher", "ApiV2OrderPayVoucherServlet");
        map.put("/api/v1/order/detail", "ApiV1OrderDetailServlet");
        map.put("/api/v1/order/book/snack/checkout", "ApiV1OrderBookSnackCheckoutServlet");
        map.put("/api/v2/orders/vip/pay", "ApiV2OrdersVipPayServlet");
        map.put("/api/v1/order/update/reduction", "ApiV1OrderUpdateReductionServlet");
        map.put("/api/v1/order/update/discount_goods", "ApiV1OrderUpdateDiscount_goodsServlet");
        map.put("/api/v1/order-tables/share", "ApiV1OrderTablesShareServlet");
        map.put("/api/v1/order-tables/table-ids", "ApiV1OrderTablesTableIdsServlet");
        map.put("/api/v1/order-tables/union/clear", "ApiV1OrderTablesUnionClearServlet");
        map.put("/api/v1/orders/calculate", "ApiV1OrdersCalculateServlet");
        map.put("/api/v1/orders/dinner/customer/count/update", "ApiV1OrdersDinnerCustomerCountUpdateServlet");
        map.put("/api/v1/order/pay/save-offline", "ApiV1OrderPaySaveOfflineServlet");
        map.put("/api/v1/orders/dinner/checkout", "ApiV1OrdersDinnerCheckoutServlet");
        map.put("/api/v1/order/book/snack/cancel", "ApiV1OrderBookSnackCancelServlet");
        // A camel-case segment keeps its inner capitals, so "changeCheck" becomes "ChangeCheck".
        map.put("/api/v1/orders/changeCheck", "ApiV1OrdersChangeCheckServlet");
        map.put("/api/v1/orders/vip/login", "ApiV1OrdersVipLoginServlet");
        map.put("/api/v1/order/goods/price/modify", "ApiV1OrderGoodsPriceModifyServlet");
        map.put("/api/v1/order/goods/transfer", "ApiV1OrderGoodsTransferServlet");
        map.put("/api/v1/order/goods/urge", "ApiV1OrderGoodsUrgeServlet");
        map.put("/api/v1/orders/pickup/list", "ApiV1OrdersPickupListServlet");
        map.put("/api/v1/order/query-order", "ApiV1OrderQueryOrderServlet");
        map.put("/api/v1/carts/snack/get", "ApiV1CartsSnackGetServlet");
        map.put("/api/v2/orders/dinner/checkout", "ApiV2OrdersDinnerCheckoutServlet");
        map.put("/api/v1/order/goods/weight/update", "ApiV1OrderGoodsWeightUpdateServlet");
        map.put("/api/v1/tables/areas", "ApiV1TablesAreasServlet");
        map.put("/api/v1/orders/vip/logout", "ApiV1OrdersVipLogoutServlet");
        map.put("/api/v1/orders/pickup/all/update", "ApiV1OrdersPickupAllUpdateServlet");
        map.put("/api/v1/tables/clear", "ApiV1TablesClearServlet");
        map.put("/api/v1/orders/vip/price", "ApiV1OrdersVipPriceServlet");
        map.put("/api/v1/orders/vip/discount", "ApiV1OrdersVipDiscountServlet");
        map.put("/api/v1/order/goods/give", "ApiV1OrderGoodsGiveServlet");
        map.put("/api/v1/order-tables/union/cancel", "ApiV1OrderTablesUnionCancelServlet");
        map.put("/api/v1/carts/snack/list", "ApiV1CartsSnackListServlet");
        map.put("/api/v2/orders/snack/checkout", "ApiV2OrdersSnackCheckoutServlet");
        map.put("/api/v1/carts/snack/delete", "ApiV1CartsSnackDeleteServlet");
        map.put("/api/v1/order-tables/transfer", "ApiV1OrderTablesTransferServlet");
        map.put("/api/v1/order-tables/open", "ApiV1OrderTablesOpenServlet");
        map.put("/api/v1/orders/pickup/update", "ApiV1OrdersPickupUpdateServlet");
        map.put("/api/v2/order/pay/coupon", "ApiV2OrderPayCouponServlet");
        map.put("/api/v1/orders/vip/bind", "ApiV1OrdersVipBindServlet");
        map.put("/api/v1/order/checkout/print", "ApiV1OrderCheckoutPrintServlet");
        map.put("/api/v1/order-tables/cancel", "ApiV1OrderTablesCancelServlet");
        map.put("/api/v1/order/pay/online/pre", "ApiV1OrderPayOnlinePreServlet");
        map.put("/api/v1/orders/call/list", "ApiV1OrdersCallListServlet");
        map.put("/api/v1/carts/snack/count", "ApiV1CartsSnackCountServlet");
        map.put("/api/v1/order/pay/voucher", "ApiV1OrderPayVoucherServlet");
        map.put("/api/v1/order/goods/unpack", "ApiV1OrderGoodsUnpackServlet");
        map.put("/api/v1/orders/vip/pay", "ApiV1OrdersVipPayServlet");
        map.put("/api/v1/order/pay/deposit/pre", "ApiV1OrderPayDepositPreServlet");
        map.put("/api/v1/order/pay/deposit/pay", "ApiV1OrderPayDepositPayServlet");
        map.put("/api/v1/orders/service_fee/time/stop", "ApiV1OrdersService_feeTimeStopServlet");
        map.put("/api/v1/order/pay/online", "ApiV1OrderPayOnlineServlet");
        map.put("/api/v1/order/goods/commission/update", "ApiV1OrderGoodsCommissionUpdateServlet");
        // Keys are exact paths, so "pay/cancel/pre" and "pay/cancel" are two independent entries.
        map.put("/api/v1/order/pay/cancel/pre", "ApiV1OrderPayCancelPreServlet");
        map.put("/api/v1/order/pay/deposit/cancel", "ApiV1OrderPayDepositCancelServlet");
        map.put("/api/v1/order/pay/cancel", "ApiV1OrderPayCancelServlet");
    }

}
