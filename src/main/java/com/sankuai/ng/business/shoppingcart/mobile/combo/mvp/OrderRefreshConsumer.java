/*
 * Passes each Order emitted by an RxJava stream to the presenter's updateUi, keeping only the
 * presenter reference it was built with.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo.mvp;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Consumer;

final class OrderRefreshConsumer implements Consumer<Order> {

    private final ComboDialogPresenter presenter;

    public OrderRefreshConsumer(ComboDialogPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void accept(Order o) {
        presenter.updateUi(o);
    }
}
