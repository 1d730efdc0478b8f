/*
 * RxJava error consumer that forwards every Throwable to onGoodsOptionError on the presenter given
 * at construction.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import io.reactivex.functions.Consumer;

class LogErrorConsumer implements Consumer<Throwable> {
    private final WaiterOrderDetailPresenter owner;

    public LogErrorConsumer(WaiterOrderDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        owner.onGoodsOptionError(throwable);
    }
}
