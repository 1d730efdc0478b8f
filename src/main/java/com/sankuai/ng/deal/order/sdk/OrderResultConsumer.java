/*
 * Stateless RxJava Consumer that hands each emitted item, cast to Order, to the static
 * OrderFacadeImpl.onOrderResult; the private constructor keeps INSTANCE the only object.
 */
package com.sankuai.ng.deal.order.sdk;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Consumer;

final class OrderResultConsumer implements Consumer {
    private static final OrderResultConsumer INSTANCE = new OrderResultConsumer();

    private OrderResultConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) {
        OrderFacadeImpl.onOrderResult((Order) obj);
    }
}
