/*
 * Consumer bound at create() to one OrderFacadeImpl; unlike the singleton consumers here it calls
 * the instance method onOrderSave, so each create() call yields a new object.
 */
package com.sankuai.ng.deal.order.sdk;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Consumer;

final class OrderSaveConsumer implements Consumer {
    private final OrderFacadeImpl f$0;

    private OrderSaveConsumer(OrderFacadeImpl orderFacadeImpl) {
        this.f$0 = orderFacadeImpl;
    }

    public static Consumer create(OrderFacadeImpl orderFacadeImpl) {
        return new OrderSaveConsumer(orderFacadeImpl);
    }

    @Override
    public void accept(Object obj) {
        this.f$0.onOrderSave((Order) obj);
    }
}
