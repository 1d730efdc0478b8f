/*
 * Failure consumer for that lockTable call. It casts the value to Throwable and lets
 * onLockTableFailed reload the LS order and log.
 */
package com.sankuai.ng.checkout.pad;

import io.reactivex.functions.Consumer;

class OrderLockErrorConsumer implements Consumer {
    private final CheckoutPadPresenter presenter;

    public OrderLockErrorConsumer(CheckoutPadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) throws Exception {
        presenter.onLockTableFailed((Throwable) value);
    }
}
