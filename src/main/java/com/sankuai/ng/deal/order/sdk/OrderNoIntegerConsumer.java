/*
 * Consumer holding a string fixed at create(); each emitted item, cast to Integer, is passed with
 * that string to static OrderFacadeImpl.handleOrderCount.
 */
package com.sankuai.ng.deal.order.sdk;

import io.reactivex.functions.Consumer;

final class OrderNoIntegerConsumer implements Consumer {
    private final String f$0;

    private OrderNoIntegerConsumer(String str) {
        this.f$0 = str;
    }

    public static Consumer create(String str) {
        return new OrderNoIntegerConsumer(str);
    }

    @Override
    public void accept(Object obj) {
        OrderFacadeImpl.handleOrderCount(this.f$0, (Integer) obj);
    }
}
