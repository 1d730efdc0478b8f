/*
 * Rx consumer that casts each emitted value to CartModel and hands it, with the captured
 * presenter, to the static WaiterOrderDetailPresenter.refreshModel.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import com.sankuai.ng.business.shoppingcart.mobile.common.model.CartModel;

import io.reactivex.functions.Consumer;

class ModelRefreshConsumer implements Consumer {
    /**
     * Set once in the constructor and never checked for null. Every emission is routed with this
     * instance.
     */
    private final WaiterOrderDetailPresenter presenter;

    public ModelRefreshConsumer(WaiterOrderDetailPresenter waiterOrderDetailPresenter) {
        this.presenter = waiterOrderDetailPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        WaiterOrderDetailPresenter.refreshModel(this.presenter, (CartModel) obj);
    }
}
