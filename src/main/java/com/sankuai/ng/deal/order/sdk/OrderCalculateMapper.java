/*
 * Singleton Function whose apply casts the input to Order and returns static
 * OrderFacadeImpl.mapOrderCalculate of it; the private constructor keeps INSTANCE the only object.
 */
package com.sankuai.ng.deal.order.sdk;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Function;

final class OrderCalculateMapper implements Function {
    private static final OrderCalculateMapper INSTANCE = new OrderCalculateMapper();

    private OrderCalculateMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return OrderFacadeImpl.mapOrderCalculate((Order) obj);
    }
}
