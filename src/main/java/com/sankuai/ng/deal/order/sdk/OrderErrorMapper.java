/*
 * RxJava Function that turns an upstream Throwable into OrderFacadeImpl.handleOrderError's result,
 * passing the string captured at create() first.
 */
package com.sankuai.ng.deal.order.sdk;

import io.reactivex.functions.Function;

final class OrderErrorMapper implements Function {
    private final OrderFacadeImpl f$0;
    private final String f$1;

    private OrderErrorMapper(OrderFacadeImpl orderFacadeImpl, String str) {
        this.f$0 = orderFacadeImpl;
        this.f$1 = str;
    }

    public static Function create(OrderFacadeImpl orderFacadeImpl, String str) {
        return new OrderErrorMapper(orderFacadeImpl, str);
    }

    @Override
    public Object apply(Object obj) {
        // obj is cast to Throwable, so a non-Throwable input throws ClassCastException here.
        return this.f$0.handleOrderError(this.f$1, (Throwable) obj);
    }
}
