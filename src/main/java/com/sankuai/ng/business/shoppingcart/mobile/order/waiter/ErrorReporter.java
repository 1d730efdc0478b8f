/*
 * RxJava error consumer that forwards every Throwable to showError on the presenter it was
 * constructed with.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import io.reactivex.functions.Consumer;

class ErrorReporter implements Consumer<Throwable> {
    private final WaiterOrderDetailPresenter owner;

    public ErrorReporter(WaiterOrderDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        this.owner.showError(throwable);
    }
}
