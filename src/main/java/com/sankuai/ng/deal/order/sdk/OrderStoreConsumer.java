/*
 * Shared, stateless Consumer that casts each emitted item to Order and passes it to the static
 * OrderFacadeImpl.onOrderStored.
 */
package com.sankuai.ng.deal.order.sdk;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Consumer;

final class OrderStoreConsumer implements Consumer {
    private static final OrderStoreConsumer INSTANCE = new OrderStoreConsumer();

    private OrderStoreConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object order) {
        OrderFacadeImpl.onOrderStored((Order) order);
    }
}
