/*
 * Rx consumer that casts each emission to Boolean and forwards it, with the captured presenter, to
 * WaiterOrderDetailPresenter.onBooleanResult. Any other type throws ClassCastException.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import io.reactivex.functions.Consumer;

class BooleanConsumer implements Consumer {
    private final WaiterOrderDetailPresenter presenter;

    public BooleanConsumer(WaiterOrderDetailPresenter waiterOrderDetailPresenter) {
        this.presenter = waiterOrderDetailPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        WaiterOrderDetailPresenter.onBooleanResult(this.presenter, (Boolean) obj);
    }
}
