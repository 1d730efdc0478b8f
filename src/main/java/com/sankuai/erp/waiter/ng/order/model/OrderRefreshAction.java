/*
 * Rx action with no arguments that only tells the OrderViewModel it holds to hide its loading
 * state.
 */
package com.sankuai.erp.waiter.ng.order.model;

import rx.functions.Action0;

public final class OrderRefreshAction implements Action0 {

    private final OrderViewModel viewModel;

    public OrderRefreshAction(OrderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.hideLoading();
    }
}
