/*
 * Stateless RxJava error consumer that forwards each Throwable to the static
 * CheckoutPadPresenter.onPrePayPrintFailed, shared as INSTANCE.
 */
package com.sankuai.ng.checkout.pad;

import io.reactivex.functions.Consumer;

class ThrowableConsumer implements Consumer<Throwable> {
    public static final ThrowableConsumer INSTANCE = new ThrowableConsumer();

    public ThrowableConsumer() {
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        CheckoutPadPresenter.onPrePayPrintFailed(throwable);
    }
}
