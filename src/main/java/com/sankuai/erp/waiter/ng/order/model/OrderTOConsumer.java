/*
 * Rx callback that casts each emitted value to OrderTO and passes it to onOrderLoaded on the
 * OrderViewModel it holds.
 */
package com.sankuai.erp.waiter.ng.order.model;

import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import rx.functions.Action1;

public final class OrderTOConsumer implements Action1 {

    private final OrderViewModel viewModel;

    public OrderTOConsumer(OrderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object orderTO) {
        viewModel.onOrderLoaded((OrderTO) orderTO);
    }
}
