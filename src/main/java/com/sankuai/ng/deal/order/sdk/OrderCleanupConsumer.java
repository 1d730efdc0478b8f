/*
 * Singleton Consumer forwarding each item, cast to Order, to static
 * OrderFacadeImpl.onOrderCleaned; a non-Order item throws ClassCastException at the cast.
 */
package com.sankuai.ng.deal.order.sdk;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Consumer;

final class OrderCleanupConsumer implements Consumer {
    private static final OrderCleanupConsumer INSTANCE = new OrderCleanupConsumer();

    private OrderCleanupConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) {
        OrderFacadeImpl.onOrderCleaned((Order) obj);
    }
}
