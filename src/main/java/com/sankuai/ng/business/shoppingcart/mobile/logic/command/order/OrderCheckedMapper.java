/*
 * Maps any order that passed the snack status check to TRUE by delegating to
 * OrderLoadTask.mapChecked, through one shared stateless instance.
 */
package com.sankuai.ng.business.shoppingcart.mobile.logic.command.order;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Function;

class OrderCheckedMapper implements Function<Order, Boolean> {
    public static final OrderCheckedMapper INSTANCE = new OrderCheckedMapper();

    @Override
    public Boolean apply(Order o) throws Exception {
        return OrderLoadTask.mapChecked(o);
    }
}
