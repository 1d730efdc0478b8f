/*
 * Observer that casts each changed value to Long and asks the OrderViewModel it holds to refresh
 * card info for that id.
 */
package com.sankuai.erp.waiter.ng.order.model;

import android.arch.lifecycle.Observer;

public final class OrderIdObserver implements Observer {

    private final OrderViewModel viewModel;

    public OrderIdObserver(OrderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Object id) {
        viewModel.refreshCardInfo((Long) id);
    }
}
