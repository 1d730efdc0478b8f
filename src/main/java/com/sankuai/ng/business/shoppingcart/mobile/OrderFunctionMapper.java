/*
 * Stateless mapping step that casts each item to Order and returns
 * AbstractOrderCommonService.mapOrder of it. It has no fields, so the shared INSTANCE can be
 * reused everywhere.
 */
package com.sankuai.ng.business.shoppingcart.mobile;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Function;

class OrderFunctionMapper implements Function {
    public static final OrderFunctionMapper INSTANCE = new OrderFunctionMapper();

    public OrderFunctionMapper() {}

    @Override
    public Object apply(Object obj) {
        return AbstractOrderCommonService.mapOrder((Order) obj);
    }
}
