/*
 * Receives an Order from an RxJava stream and hands it to the presenter's onPriceCalculated; it
 * only forwards and keeps no state of its own.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo.mvp;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Consumer;

final class OrderConsumer implements Consumer<Order> {

    private final ComboDialogPresenter presenter;

    public OrderConsumer(ComboDialogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Order o) {
        presenter.onPriceCalculated(o);
    }
}
