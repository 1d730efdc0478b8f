/*
 * RxJava Action that calls onTransferDone on the presenter captured at construction each time it
 * runs.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import io.reactivex.functions.Action;

class FinishAction implements Action {
    private final WaiterOrderDetailPresenter owner;

    public FinishAction(WaiterOrderDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void run() throws Exception {
        this.owner.onTransferDone();
    }
}
