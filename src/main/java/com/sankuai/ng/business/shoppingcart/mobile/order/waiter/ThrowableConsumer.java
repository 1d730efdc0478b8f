/*
 * RxJava error consumer that sends every Throwable to onCancelPackError on the presenter given at
 * construction.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import io.reactivex.functions.Consumer;

class ThrowableConsumer implements Consumer<Throwable> {
    private final WaiterOrderDetailPresenter owner;

    public ThrowableConsumer(WaiterOrderDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        owner.onCancelPackError(throwable);
    }
}
