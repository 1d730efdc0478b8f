/*
 * RxJava mapping step that hands a raw order list to convertToCFNOrders on the OrderProvider given
 * at construction, so the conversion runs against that provider instance.
 */
package com.sankuai.ng.business.callnumber.provider;

import java.util.List;

import io.reactivex.functions.Function;

class OrderListConverter implements Function<List, Object> {
    private final OrderProvider orderProvider;

    public OrderListConverter(OrderProvider orderProvider) {
        this.orderProvider = orderProvider;
    }

    @Override
    public Object apply(List orders) {
        return orderProvider.convertToCFNOrders(orders);
    }
}
