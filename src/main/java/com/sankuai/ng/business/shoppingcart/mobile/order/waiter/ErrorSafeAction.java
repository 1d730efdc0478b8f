/*
 * RxJava Action whose run calls onBatchOptionDone on the presenter captured at construction, once
 * per run.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import io.reactivex.functions.Action;

class ErrorSafeAction implements Action {
    private final WaiterOrderDetailPresenter owner;

    public ErrorSafeAction(WaiterOrderDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void run() throws Exception {
        owner.onBatchOptionDone();
    }
}
