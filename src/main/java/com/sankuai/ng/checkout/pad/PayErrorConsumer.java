/*
 * Casts each emitted value to Throwable and passes it, with the held presenter, to access$15200.
 * It keeps no other state.
 */
package com.sankuai.ng.checkout.pad;

import io.reactivex.functions.Consumer;

class PayErrorConsumer implements Consumer {
    private final PadCheckoutPresenter owner;

    public PayErrorConsumer(PadCheckoutPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        PadCheckoutPresenter.access$15200(owner, (Throwable) value);
    }
}
