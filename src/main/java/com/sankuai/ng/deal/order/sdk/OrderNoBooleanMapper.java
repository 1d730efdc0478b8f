/*
 * Function bound to an OrderFacadeImpl and a string at create(); apply casts each item to Boolean
 * and returns that instance's mapOrderBoolean with the string first and the Boolean second.
 */
package com.sankuai.ng.deal.order.sdk;

import io.reactivex.functions.Function;

final class OrderNoBooleanMapper implements Function {
    private final OrderFacadeImpl f$0;
    private final String f$1;

    private OrderNoBooleanMapper(OrderFacadeImpl orderFacadeImpl, String str) {
        this.f$0 = orderFacadeImpl;
        this.f$1 = str;
    }

    public static Function create(OrderFacadeImpl orderFacadeImpl, String str) {
        return new OrderNoBooleanMapper(orderFacadeImpl, str);
    }

    @Override
    public Object apply(Object obj) {
        return this.f$0.mapOrderBoolean(this.f$1, (Boolean) obj);
    }
}
