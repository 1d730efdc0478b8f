/*
 * An error Consumer that casts each emitted value to Throwable and forwards it, with its
 * PadCheckoutPresenter, to its onPayError.
 */
package com.sankuai.ng.checkout.pad;

import io.reactivex.functions.Consumer;

class PayThrowableConsumer implements Consumer {
    private final PadCheckoutPresenter owner;

    public PayThrowableConsumer(PadCheckoutPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object value) throws Exception {
        owner.onPayError((Throwable) value);
    }
}
