/*
 * RxJava mapping step that turns an OrderListResponse into the result of the static
 * OrderProvider.convertToCFNOrder. It holds no state, so the single INSTANCE can be reused across
 * streams.
 */
package com.sankuai.ng.business.callnumber.provider;

import com.sankuai.ng.business.callnumber.bean.OrderListResponse;

import io.reactivex.functions.Function;

class OrderResponseMapper implements Function<OrderListResponse, Object> {
    public static final OrderResponseMapper INSTANCE = new OrderResponseMapper();

    public OrderResponseMapper() {
    }

    @Override
    public Object apply(OrderListResponse orderListResponse) {
        return OrderProvider.convertToCFNOrder(orderListResponse);
    }
}
