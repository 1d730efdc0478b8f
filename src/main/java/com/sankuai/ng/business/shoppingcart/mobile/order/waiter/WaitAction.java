/*
 * RxJava Action that calls onGiftDone on the presenter given at construction each time it runs.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import io.reactivex.functions.Action;

class WaitAction implements Action {
    private final WaiterOrderDetailPresenter owner;

    public WaitAction(WaiterOrderDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void run() throws Exception {
        owner.onGiftDone();
    }
}
