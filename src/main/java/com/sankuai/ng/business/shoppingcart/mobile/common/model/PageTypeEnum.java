/*
 * 更多操作所在的页面：点菜页、购物车、订单详情（OperationCommonService.buildMoreActions 按它取操作列表）。
 */
package com.sankuai.ng.business.shoppingcart.mobile.common.model;

/**
 * These are plain constants with no fields; only their identity carries information.
 */
public enum PageTypeEnum {
    DISH,

    SHOPPING_CART,

    ORDER
}
