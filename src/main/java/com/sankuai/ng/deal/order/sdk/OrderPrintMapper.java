/*
 * Stateless singleton Function returning static OrderFacadeImpl.mapOrderPrint of its input cast to
 * Order.
 */
package com.sankuai.ng.deal.order.sdk;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Function;

final class OrderPrintMapper implements Function {
    private static final OrderPrintMapper INSTANCE = new OrderPrintMapper();

    private OrderPrintMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return OrderFacadeImpl.mapOrderPrint((Order) obj);
    }
}
