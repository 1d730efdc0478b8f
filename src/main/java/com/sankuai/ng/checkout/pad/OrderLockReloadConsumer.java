/*
 * Success consumer for lockTable in CheckoutPadPresenter.onGroupPurchaseClick. It casts each value
 * to OrderOperateResult and calls onOrderReloaded, which reloads the view's order.
 */
package com.sankuai.ng.checkout.pad;

import com.sankuai.ng.business.shoppingcart.mobile.common.model.OrderOperateResult;

import io.reactivex.functions.Consumer;

class OrderLockReloadConsumer implements Consumer {
    private final CheckoutPadPresenter presenter;

    public OrderLockReloadConsumer(CheckoutPadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) throws Exception {
        presenter.onOrderReloaded((OrderOperateResult) value);
    }
}
