/*
 * Stateless mapping step that casts each item to Order and returns
 * AbstractOrderCommonService.mapOrderState of it. It has no fields, so the shared INSTANCE is
 * reused.
 */
package com.sankuai.ng.business.shoppingcart.mobile;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Function;

class OrderStateMapper implements Function {
    public static final OrderStateMapper INSTANCE = new OrderStateMapper();

    public OrderStateMapper() {}

    @Override
    public Object apply(Object obj) {
        return AbstractOrderCommonService.mapOrderState((Order) obj);
    }
}
