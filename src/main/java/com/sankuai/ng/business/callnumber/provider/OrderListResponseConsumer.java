/*
 * Stream subscriber that passes each OrderListResponse to updateLocalCache on the OrderProvider
 * given at construction.
 */
package com.sankuai.ng.business.callnumber.provider;

import com.sankuai.ng.business.callnumber.bean.OrderListResponse;

import io.reactivex.functions.Consumer;

class OrderListResponseConsumer implements Consumer<OrderListResponse> {
    private final OrderProvider orderProvider;

    public OrderListResponseConsumer(OrderProvider orderProvider) {
        this.orderProvider = orderProvider;
    }

    @Override
    public void accept(OrderListResponse orderListResponse) {
        orderProvider.updateLocalCache(orderListResponse);
    }
}
