/*
 * RxJava error consumer that passes every Throwable to onLoadFailed on the presenter it was built
 * with, holding that presenter by reference.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import io.reactivex.functions.Consumer;

class ShowErrorConsumer implements Consumer<Throwable> {
    private final WaiterOrderDetailPresenter owner;

    public ShowErrorConsumer(WaiterOrderDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        owner.onLoadFailed(throwable);
    }
}
