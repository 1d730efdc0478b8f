/*
 * RxJava Action that calls onCancelPackDone on the presenter captured at construction, once per
 * run.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import io.reactivex.functions.Action;

class CompleteAction implements Action {
    private final WaiterOrderDetailPresenter owner;

    public CompleteAction(WaiterOrderDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void run() throws Exception {
        owner.onCancelPackDone();
    }
}
