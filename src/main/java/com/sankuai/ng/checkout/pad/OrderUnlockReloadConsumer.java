/*
 * Success consumer for unlockTable in onCrmStorePayClick. It casts each value to
 * OrderOperateResult and calls onUnlockReloaded, which reloads the view's order.
 */
package com.sankuai.ng.checkout.pad;

import com.sankuai.ng.business.shoppingcart.mobile.common.model.OrderOperateResult;

import io.reactivex.functions.Consumer;

class OrderUnlockReloadConsumer implements Consumer {
    private final CheckoutPadPresenter presenter;

    public OrderUnlockReloadConsumer(CheckoutPadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) throws Exception {
        presenter.onUnlockReloaded((OrderOperateResult) value);
    }
}
