/*
 * RxJava Function bound at create() to one OrderFacadeImpl; apply casts each item to Order and
 * returns that instance's mapOrder result as the mapped value.
 */
package com.sankuai.ng.deal.order.sdk;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Function;

final class OrderMapper implements Function {
    private final OrderFacadeImpl f$0;

    private OrderMapper(OrderFacadeImpl orderFacadeImpl) {
        this.f$0 = orderFacadeImpl;
    }

    public static Function create(OrderFacadeImpl orderFacadeImpl) {
        return new OrderMapper(orderFacadeImpl);
    }

    @Override
    public Object apply(Object obj) {
        return this.f$0.mapOrder((Order) obj);
    }
}
