/*
 * RxJava completion action that calls onRefreshComplete on the OrderProvider it was built with,
 * once the stream it is attached to finishes.
 */
package com.sankuai.ng.business.callnumber.provider;

import io.reactivex.functions.Action;

class OrderProviderRefreshAction implements Action {
    private final OrderProvider orderProvider;

    public OrderProviderRefreshAction(OrderProvider orderProvider) {
        this.orderProvider = orderProvider;
    }

    @Override
    public void run() {
        orderProvider.onRefreshComplete();
    }
}
