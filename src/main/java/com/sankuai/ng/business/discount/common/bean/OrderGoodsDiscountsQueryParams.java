/*
 * 查询订单菜品优惠的参数：订单与查询方式（1 只查菜品可用优惠；默认 0 查已应用与可用的活动）。
 */
package com.sankuai.ng.business.discount.common.bean;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

public class OrderGoodsDiscountsQueryParams {

    private final Order order;
    private final int queryType;

    public OrderGoodsDiscountsQueryParams(Order order, int queryType) {
        this.order = order;
        this.queryType = queryType;
    }

    /**
     * Fixes queryType at 0; any other type needs the two-argument constructor, which accepts any
     * int without checking it.
     */
    public static OrderGoodsDiscountsQueryParams defaultParams(Order order) {
        return new OrderGoodsDiscountsQueryParams(order, 0);
    }

    public Order getOrder() {
        return order;
    }

    public int getQueryType() {
        return queryType;
    }
}
