/*
 * Rx consumer that casts each emitted value to CartModel and passes it, with the presenter
 * captured at construction, to the static WaiterOrderDetailPresenter.updateModel. A value of
 * another type throws ClassCastException.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import com.sankuai.ng.business.shoppingcart.mobile.common.model.CartModel;

import io.reactivex.functions.Consumer;

class ModelUpdateConsumer implements Consumer {
    private final WaiterOrderDetailPresenter presenter;

    public ModelUpdateConsumer(WaiterOrderDetailPresenter waiterOrderDetailPresenter) {
        this.presenter = waiterOrderDetailPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        WaiterOrderDetailPresenter.updateModel(this.presenter, (CartModel) obj);
    }
}
