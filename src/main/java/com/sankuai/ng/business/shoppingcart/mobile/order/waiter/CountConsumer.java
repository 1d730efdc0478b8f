/*
 * Rx consumer that casts each emission to Integer and forwards it, with the captured presenter, to
 * the static WaiterOrderDetailPresenter.onRefreshTrigger. A non-Integer value throws
 * ClassCastException.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import io.reactivex.functions.Consumer;

class CountConsumer implements Consumer {
    private final WaiterOrderDetailPresenter presenter;

    public CountConsumer(WaiterOrderDetailPresenter waiterOrderDetailPresenter) {
        this.presenter = waiterOrderDetailPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        WaiterOrderDetailPresenter.onRefreshTrigger(this.presenter, (Integer) obj);
    }
}
