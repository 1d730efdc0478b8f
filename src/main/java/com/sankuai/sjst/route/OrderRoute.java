/*
 * Registers the order, cart and table endpoints by writing path-to-servlet-name pairs into the
 * route map. The paths span /api/v1 and /api/v2 and both the singular /order and plural /orders
 * families, with one put per pair.
 */
package com.sankuai.sjst.route;

import com.sankuai.sjst.local.server.annotation.Route;

import java.util.Map;

public class OrderRoute implements Route {

    /**
     * Only the first map is filled, and pathMap and nameMap stay unchanged. Every path is a distinct
     * key, so reordering these lines does not change the result. A repeated path, however, would
     * silently replace the servlet put earlier.
     */
    @Override
    public void decorateRouteMap(Map routeMap, Map pathMap, Map nameMap) {
        // Names are built from the path segments. /api/v1/order-tables/union/update becomes Api,
        // V1, OrderTables, Union and Update plus "Servlet", with hyphens dropped and each part
        // capitalized.
        routeMap.put("/api/v1/order-tables/union/update", "ApiV1OrderTablesUnionUpdateServlet");
        routeMap.put("/api/v1/order/pay/coupon/cancel", "ApiV1OrderPayCouponCancelServlet");
        // /orders and /order are different key families. The servlet names keep that difference as
        // "Orders" or "Order".
        routeMap.put("/api/v1/orders/dinner/ordering", "ApiV1OrdersDinnerOrderingServlet");
        routeMap.put("/api/v1/order/pay/onaccount/cancel", "ApiV1OrderPayOnaccountCancelServlet");
        routeMap.put("/api/v1/order/pay/voucher/cancel", "ApiV1OrderPayVoucherCancelServlet");
        // tables/share and order-tables/share further down are distinct keys with distinct
        // servlets. The same holds for tables/open and order-tables/open.
        routeMap.put("/api/v1/tables/share", "ApiV1TablesShareServlet");
        routeMap.put("/api/v1/tables/query", "ApiV1TablesQueryServlet");
        routeMap.put("/api/v1/tables/waiter", "ApiV1TablesWaiterServlet");
        // offline/save here and save-offline further down are two separate paths. They map to
        // ApiV1OrderPayOfflineSaveServlet and ApiV1OrderPaySaveOfflineServlet.
        routeMap.put("/api/v1/order/pay/offline/save", "ApiV1OrderPayOfflineSaveServlet");
        routeMap.put("/api/v1/carts/snack/save", "ApiV1CartsSnackSaveServlet");
        routeMap.put("/api/v1/order/pay/online/save", "ApiV1OrderPayOnlineSaveServlet");
        // The version segment is part of the key, so this v2 path and
        // /api/v1/orders/vip/pay/cancel both stay registered.
        routeMap.put("/api/v2/orders/vip/pay/cancel", "ApiV2OrdersVipPayCancelServlet");
        routeMap.put("/api/v1/order/pre-bill/print", "ApiV1OrderPreBillPrintServlet");
        routeMap.put("/api/v1/order-tables/merge", "ApiV1OrderTablesMergeServlet");
        routeMap.put("/api/v1/carts/dinner/save", "ApiV1CartsDinnerSaveServlet");
        routeMap.put("/api/v1/order/pay/offline/cancel", "ApiV1OrderPayOfflineCancelServlet");
        routeMap.put("/api/v1/order/cancel", "ApiV1OrderCancelServlet");
        routeMap.put("/api/v1/order/list", "ApiV1OrderListServlet");
        routeMap.put("/api/v1/order/pay/onaccount/pre", "ApiV1OrderPayOnaccountPreServlet");
        routeMap.put("/api/v1/order/update/split/discount", "ApiV1OrderUpdateSplitDiscountServlet");
        routeMap.put("/api/v1/orders/vip/pay/cancel", "ApiV1OrdersVipPayCancelServlet");
        // v2 pre-bill printing gets its own servlet, separate from the v1 entry above.
        routeMap.put("/api/v2/order/pre-bill/print", "ApiV2OrderPreBillPrintServlet");
        routeMap.put("/api/v1/order/strike/validate", "ApiV1OrderStrikeValidateServlet");
        routeMap.put("/api/v1/order/goods/lined", "ApiV1OrderGoodsLinedServlet");
        routeMap.put("/api/v1/order/goods/serve", "ApiV1OrderGoodsServeServlet");
        routeMap.put("/api/v1/order/strike", "ApiV1OrderStrikeServlet");
        routeMap.put("/api/v1/order/update/discount", "ApiV1OrderUpdateDiscountServlet");
        routeMap.put("/api/v1/tables/open", "ApiV1TablesOpenServlet");
        routeMap.put("/api/v1/order/goods/retreat/cancel", "ApiV1OrderGoodsRetreatCancelServlet");
        // /order/pay/coupon, /order/pay/coupon/cancel and /order/pay/coupons/cancel are three
        // separate keys. The singular and plural coupon forms map to different servlets.
        routeMap.put("/api/v1/order/pay/coupon", "ApiV1OrderPayCouponServlet");
        routeMap.put("/api/v1/order/pay/result", "ApiV1OrderPayResultServlet");
        routeMap.put("/api/v1/order-tables/union", "ApiV1OrderTablesUnionServlet");
        // Underscores stay in the servlet name and only the first letter is raised, so
        // auto_oddment gives ApiV1OrderUpdateAuto_oddmentServlet. service_fee below follows the
        // same rule.
        routeMap.put("/api/v1/order/update/auto_oddment", "ApiV1OrderUpdateAuto_oddmentServlet");
        routeMap.put("/api/v1/order-tables/union/create", "ApiV1OrderTablesUnionCreateServlet");
        routeMap.put("/api/v1/orders/snack/checkout", "ApiV1OrdersSnackCheckoutServlet");
        routeMap.put("/api/v1/order/pay/coupons/cancel", "ApiV1OrderPayCouponsCancelServlet");
        routeMap.put("/api/v1/orders/service_fee/update", "ApiV1OrdersService_feeUpdateServlet");
        routeMap.put("/api/v1/orders/vip/prepay", "ApiV1OrdersVipPrepayServlet");
        routeMap.put("/api/v1/orders/qrcode/url", "ApiV1OrdersQrcodeUrlServlet");
        routeMap.put("/api/v1/order/pay/onaccount", "ApiV1OrderPayOnaccountServlet");
        routeMap.put("/api/v1/orders/dinner/update", "ApiV1OrdersDinnerUpdateServlet");
        routeMap.put("/api/v1/order/print", "ApiV1OrderPrintServlet");
        routeMap.put("/api/v1/order/goods/retreat", "ApiV1OrderGoodsRetreatServlet");
        routeMap.put("/api/v2/order/pay/voucher", "ApiV2OrderPayVoucherServlet");
        routeMap.put("/api/v1/order/detail", "ApiV1OrderDetailServlet");
        routeMap.put("/api/v1/order/book/snack/checkout", "ApiV1OrderBookSnackCheckoutServlet");
        routeMap.put("/api/v2/orders/vip/pay", "ApiV2OrdersVipPayServlet");
        routeMap.put("/api/v1/order/update/reduction", "ApiV1OrderUpdateReductionServlet");
        routeMap.put("/api/v1/order/update/discount_goods", "ApiV1OrderUpdateDiscount_goodsServlet");
        routeMap.put("/api/v1/order-tables/share", "ApiV1OrderTablesShareServlet");
        routeMap.put("/api/v1/order-tables/table-ids", "ApiV1OrderTablesTableIdsServlet");
        routeMap.put("/api/v1/order-tables/union/clear", "ApiV1OrderTablesUnionClearServlet");
        routeMap.put("/api/v1/orders/calculate", "ApiV1OrdersCalculateServlet");
        routeMap.put("/api/v1/orders/dinner/customer/count/update", "ApiV1OrdersDinnerCustomerCountUpdateServlet");
        routeMap.put("/api/v1/order/pay/save-offline", "ApiV1OrderPaySaveOfflineServlet");
        routeMap.put("/api/v1/orders/dinner/checkout", "ApiV1OrdersDinnerCheckoutServlet");
        routeMap.put("/api/v1/order/book/snack/cancel", "ApiV1OrderBookSnackCancelServlet");
        // Camel case inside a segment is kept: changeCheck becomes ChangeCheck in
        // ApiV1OrdersChangeCheckServlet.
        routeMap.put("/api/v1/orders/changeCheck", "ApiV1OrdersChangeCheckServlet");
        // The VIP paths under /orders/vip (login, logout, bind, price, discount, prepay, pay,
        // pay/cancel) are each their own key.
        routeMap.put("/api/v1/orders/vip/login", "ApiV1OrdersVipLoginServlet");
        routeMap.put("/api/v1/order/goods/price/modify", "ApiV1OrderGoodsPriceModifyServlet");
        routeMap.put("/api/v1/order/goods/transfer", "ApiV1OrderGoodsTransferServlet");
        routeMap.put("/api/v1/order/goods/urge", "ApiV1OrderGoodsUrgeServlet");
        routeMap.put("/api/v1/orders/pickup/list", "ApiV1OrdersPickupListServlet");
        routeMap.put("/api/v1/order/query-order", "ApiV1OrderQueryOrderServlet");
        routeMap.put("/api/v1/carts/snack/get", "ApiV1CartsSnackGetServlet");
        // v2 dinner checkout is registered beside the v1 dinner checkout above under a different
        // key.
        routeMap.put("/api/v2/orders/dinner/checkout", "ApiV2OrdersDinnerCheckoutServlet");
        routeMap.put("/api/v1/order/goods/weight/update", "ApiV1OrderGoodsWeightUpdateServlet");
        routeMap.put("/api/v1/tables/areas", "ApiV1TablesAreasServlet");
        routeMap.put("/api/v1/orders/vip/logout", "ApiV1OrdersVipLogoutServlet");
        routeMap.put("/api/v1/orders/pickup/all/update", "ApiV1OrdersPickupAllUpdateServlet");
        routeMap.put("/api/v1/tables/clear", "ApiV1TablesClearServlet");
        routeMap.put("/api/v1/orders/vip/price", "ApiV1OrdersVipPriceServlet");
        routeMap.put("/api/v1/orders/vip/discount", "ApiV1OrdersVipDiscountServlet");
        routeMap.put("/api/v1/order/goods/give", "ApiV1OrderGoodsGiveServlet");
        routeMap.put("/api/v1/order-tables/union/cancel", "ApiV1OrderTablesUnionCancelServlet");
        routeMap.put("/api/v1/carts/snack/list", "ApiV1CartsSnackListServlet");
        // Snack checkout has three keys: v1 and v2 under /orders/snack and the booking form under
        // /order/book/snack.
        routeMap.put("/api/v2/orders/snack/checkout", "ApiV2OrdersSnackCheckoutServlet");
        routeMap.put("/api/v1/carts/snack/delete", "ApiV1CartsSnackDeleteServlet");
        routeMap.put("/api/v1/order-tables/transfer", "ApiV1OrderTablesTransferServlet");
        routeMap.put("/api/v1/order-tables/open", "ApiV1OrderTablesOpenServlet");
        routeMap.put("/api/v1/orders/pickup/update", "ApiV1OrdersPickupUpdateServlet");
        // v2 coupon payment maps to ApiV2OrderPayCouponServlet, apart from the v1 coupon entry.
        routeMap.put("/api/v2/order/pay/coupon", "ApiV2OrderPayCouponServlet");
        routeMap.put("/api/v1/orders/vip/bind", "ApiV1OrdersVipBindServlet");
        routeMap.put("/api/v1/order/checkout/print", "ApiV1OrderCheckoutPrintServlet");
        routeMap.put("/api/v1/order-tables/cancel", "ApiV1OrderTablesCancelServlet");
        routeMap.put("/api/v1/order/pay/online/pre", "ApiV1OrderPayOnlinePreServlet");
        routeMap.put("/api/v1/orders/call/list", "ApiV1OrdersCallListServlet");
        routeMap.put("/api/v1/carts/snack/count", "ApiV1CartsSnackCountServlet");
        routeMap.put("/api/v1/order/pay/voucher", "ApiV1OrderPayVoucherServlet");
        routeMap.put("/api/v1/order/goods/unpack", "ApiV1OrderGoodsUnpackServlet");
        routeMap.put("/api/v1/orders/vip/pay", "ApiV1OrdersVipPayServlet");
        // Deposit payment uses three keys, pre, pay and cancel, each with its own servlet.
        routeMap.put("/api/v1/order/pay/deposit/pre", "ApiV1OrderPayDepositPreServlet");
        routeMap.put("/api/v1/order/pay/deposit/pay", "ApiV1OrderPayDepositPayServlet");
        routeMap.put("/api/v1/orders/service_fee/time/stop", "ApiV1OrdersService_feeTimeStopServlet");
        // The online payment path sits beside online/pre and online/save. Each is a separate Map
        // key, so a new online sub-path needs its own put.
        routeMap.put("/api/v1/order/pay/online", "ApiV1OrderPayOnlineServlet");
        routeMap.put("/api/v1/order/goods/commission/update", "ApiV1OrderGoodsCommissionUpdateServlet");
        routeMap.put("/api/v1/order/pay/cancel/pre", "ApiV1OrderPayCancelPreServlet");
        routeMap.put("/api/v1/order/pay/deposit/cancel", "ApiV1OrderPayDepositCancelServlet");
        // This path and cancel/pre just above differ only in the trailing segment.
        // ApiV1OrderPayCancelServlet and ApiV1OrderPayCancelPreServlet keep them apart.
        routeMap.put("/api/v1/order/pay/cancel", "ApiV1OrderPayCancelServlet");
    }

}
