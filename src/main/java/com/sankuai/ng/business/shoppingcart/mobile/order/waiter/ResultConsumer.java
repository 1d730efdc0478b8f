/*
 * RxJava consumer of Boolean results that forwards each value, with the presenter it was built
 * with, to WaiterOrderDetailPresenter.access$18500.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import io.reactivex.functions.Consumer;

class ResultConsumer implements Consumer<Boolean> {
    private final WaiterOrderDetailPresenter owner;

    public ResultConsumer(WaiterOrderDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        WaiterOrderDetailPresenter.access$18500(owner, aBoolean);
    }
}
