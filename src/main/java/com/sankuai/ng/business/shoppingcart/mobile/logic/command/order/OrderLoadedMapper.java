/*
 * Maps any order from the dine-in load to TRUE by delegating to OrderLoadTask.mapLoaded, through
 * one shared stateless instance.
 */
package com.sankuai.ng.business.shoppingcart.mobile.logic.command.order;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Function;

class OrderLoadedMapper implements Function<Order, Boolean> {
    public static final OrderLoadedMapper INSTANCE = new OrderLoadedMapper();

    @Override
    public Boolean apply(Order o) throws Exception {
        return OrderLoadTask.mapLoaded(o);
    }
}
