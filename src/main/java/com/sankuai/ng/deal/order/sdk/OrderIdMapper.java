/*
 * Function tied to the OrderFacadeImpl given to create(); apply casts its input to Order and
 * returns whatever that instance's mapOrderId yields.
 */
package com.sankuai.ng.deal.order.sdk;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Function;

final class OrderIdMapper implements Function {
    private final OrderFacadeImpl f$0;

    private OrderIdMapper(OrderFacadeImpl orderFacadeImpl) {
        this.f$0 = orderFacadeImpl;
    }

    public static Function create(OrderFacadeImpl orderFacadeImpl) {
        return new OrderIdMapper(orderFacadeImpl);
    }

    @Override
    public Object apply(Object obj) {
        return this.f$0.mapOrderId((Order) obj);
    }
}
