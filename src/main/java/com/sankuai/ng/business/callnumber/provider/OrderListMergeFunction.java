/*
 * RxJava mapping step that merges each received OrderListResponse with the order list captured at
 * construction, by delegating to merge on the given OrderProvider.
 */
package com.sankuai.ng.business.callnumber.provider;

import com.sankuai.ng.business.callnumber.bean.OrderListResponse;

import java.util.List;

import io.reactivex.functions.Function;

class OrderListMergeFunction implements Function<OrderListResponse, Object> {
    private final OrderProvider orderProvider;
    private final List cachedOrders;

    public OrderListMergeFunction(OrderProvider orderProvider, List cachedOrders) {
        this.orderProvider = orderProvider;
        // The list reference is captured once, so every response this function maps is merged
        // against that same list.
        this.cachedOrders = cachedOrders;
    }

    @Override
    public Object apply(OrderListResponse orderListResponse) {
        return orderProvider.merge(cachedOrders, orderListResponse);
    }
}
