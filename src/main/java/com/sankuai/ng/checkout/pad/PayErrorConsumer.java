/*
 * Casts each emitted value to Throwable and passes it to the held presenter's onQueryError.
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
    public void accept(Object value) throws Exception {
        owner.onQueryError((Throwable) value);
    }
}
