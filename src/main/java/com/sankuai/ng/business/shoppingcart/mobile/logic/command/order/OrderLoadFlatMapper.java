/*
 * Sends each order from the snack load to OrderLoadTask.resolveOrder on the given task, so the
 * status check stays inside the reactive chain.
 */
package com.sankuai.ng.business.shoppingcart.mobile.logic.command.order;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class OrderLoadFlatMapper implements Function<Order, ObservableSource<Order>> {
    private final OrderLoadTask task;

    public OrderLoadFlatMapper(OrderLoadTask task) {
        this.task = task;
    }

    @Override
    public ObservableSource<Order> apply(Order o) throws Exception {
        return task.resolveOrder(o);
    }
}
