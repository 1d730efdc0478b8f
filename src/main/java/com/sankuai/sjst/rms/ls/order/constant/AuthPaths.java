/*
 * Holds request paths used for permission checks in two forms. Full keys join a path and an HTTP
 * method with the "#" splitter, and fragments can be combined to build the same keys.
 */
package com.sankuai.sjst.rms.ls.order.constant;

/**
 * 权限校验路径
 */
public interface AuthPaths {

    String API = "/api";
    /**
     * A full key is path, then PATH_SPLITTER, then method. For example, ORDER_UPDATE + DISCOUNT +
     * "#" + POST gives exactly this value.
     */
    String API_ORDER_UPDATE_DISCOUNT = "/api/v1/order/update/discount#POST";
    String API_DINNER_CHECKOUT = "/api/v1/orders/dinner/checkout#POST";
    String API_DINNER_ORDERING = "/api/v1/orders/dinner/ordering#POST";
    String API_DINNER_PRE_PRINT = "/api/v1/order/pre-bill/print#POST";

    String API_GOODS_RETREAT = "/api/v1/order/goods/retreat#POST";
    String API_GOODS_RETREAT_CANCEL = "/api/v1/order/goods/retreat/cancel#POST";
    String API_GOODS_LINED = "/api/v1/order/goods/lined#POST";

    String API_MODIFY_PRICE = "/api/v1/order/goods/price/modify#POST";
    String API_MODIFY_COMMISSION = "/api/v1/order/goods/commission/update#POST";
    String API_MODIFY_WEIGHT = "/api/v1/order/goods/weight/update#POST";

    // 开台
    String API_OPEN_TABLE = "/api/v1/tables/open#POST";
    // 合并台
    String API_MERGE_TABLE = "/api/v1/order-tables/merge#POST";
    // 转台
    String API_TRANSFER_TABLE = "/api/v1/order-tables/transfer#POST";
    // 撤台
    String API_CANCEL_TABLE = "/api/v1/order-tables/cancel#POST";


    String PATH_SPLITTER = "#";
    String POST = "POST";
    String ORDER_UPDATE = "/api/v1/order/update";
    String REDUCTION = "/reduction";
    String DISCOUNT = "/discount";

    String ORDER_GOODS = "/api/v1/order/goods";
    String RETREAT = "/retreat";
    /**
     * Built from RETREAT, so it reads "/retreat/cancel". ORDER_GOODS + RETREAT_CANCEL matches the
     * path in API_GOODS_RETREAT_CANCEL.
     */
    String RETREAT_CANCEL = RETREAT + "/cancel";
    String LINED = "/lined";
    String MODIFY_PRICE = "/price/modify";
    String MODIFY_COMMISSION = "/commission/update";
    String MODIFY_WEIGHT = "/weight/update";

    /**
     * These fragments and the table fragments below start without "/api". So API + CHECKOUT yields
     * the path part of API_DINNER_CHECKOUT.
     */
    String CHECKOUT = "/v1/orders/dinner/checkout";
    String ORDERING = "/v1/orders/dinner/ordering";

    String DINNER_PRE_PRINT = "/api/v1/order/pre-bill/print";

    // 开台
    String OPEN_TABLE = "/v1/tables/open";
    // 合并
    String MERGE_TABLE = "/v1/order-tables/merge";
    // 转台
    String TRANSFER_TABLE = "/v1/order-tables/transfer";
    // 撤台
    String CANCEL_TABLE = "/v1/order-tables/cancel";

}
