/*
 * RxJava Consumer that pairs a fixed Order with each emitted event, cast to CardAction, and calls
 * _lambda$null$31$OrderActivity with both; an event of another type fails the cast with
 * ClassCastException.
 */
package com.sankuai.erp.waiter.ng.order;

import com.sankuai.erp.waiter.ng.event.action.CardAction;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import io.reactivex.functions.Consumer;

public final class OrderEventConsumer implements Consumer {
    private final OrderActivity activity;
    private final Order order;

    public OrderEventConsumer(OrderActivity activity, Order order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void accept(Object event) throws Exception {
        activity._lambda$null$31$OrderActivity(order, (CardAction) event);
    }

}
