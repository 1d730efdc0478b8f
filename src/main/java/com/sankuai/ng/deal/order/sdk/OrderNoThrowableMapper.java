/*
 * Function bound to an OrderFacadeImpl and a string at create(); apply casts its input to
 * Throwable and returns that instance's handleOrderThrowable(string, throwable), throwing
 * ClassCastException on other inputs.
 */
package com.sankuai.ng.deal.order.sdk;

import io.reactivex.functions.Function;

final class OrderNoThrowableMapper implements Function {
    private final OrderFacadeImpl f$0;
    private final String f$1;

    private OrderNoThrowableMapper(OrderFacadeImpl orderFacadeImpl, String str) {
        this.f$0 = orderFacadeImpl;
        this.f$1 = str;
    }

    public static Function create(OrderFacadeImpl orderFacadeImpl, String str) {
        return new OrderNoThrowableMapper(orderFacadeImpl, str);
    }

    @Override
    public Object apply(Object obj) {
        return this.f$0.handleOrderThrowable(this.f$1, (Throwable) obj);
    }
}
