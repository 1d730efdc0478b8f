/*
 * Rx consumer that casts each emission to Order and forwards it, with the presenter captured at
 * construction, to WaiterOrderDetailPresenter.onOrderLoaded. Other types throw ClassCastException.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Consumer;

class OrderConsumer implements Consumer {
    private final WaiterOrderDetailPresenter presenter;

    public OrderConsumer(WaiterOrderDetailPresenter waiterOrderDetailPresenter) {
        this.presenter = waiterOrderDetailPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        WaiterOrderDetailPresenter.onOrderLoaded(this.presenter, (Order) obj);
    }
}
