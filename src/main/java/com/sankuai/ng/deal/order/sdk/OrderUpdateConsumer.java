/*
 * Stateless Consumer casting each item to Order and forwarding it to static
 * OrderFacadeImpl.onOrderUpdated; one shared INSTANCE serves all callers, since the constructor is
 * private.
 */
package com.sankuai.ng.deal.order.sdk;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Consumer;

final class OrderUpdateConsumer implements Consumer {
    private static final OrderUpdateConsumer INSTANCE = new OrderUpdateConsumer();

    private OrderUpdateConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) {
        OrderFacadeImpl.onOrderUpdated((Order) obj);
    }
}
