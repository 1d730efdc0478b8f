/*
 * Stateless RxJava consumer that passes each Boolean to the static
 * CheckoutPadPresenter.onMakeUpSucceeded, so one shared INSTANCE serves every subscription.
 */
package com.sankuai.ng.checkout.pad;

import io.reactivex.functions.Consumer;

class BooleanConsumer implements Consumer<Boolean> {
    public static final BooleanConsumer INSTANCE = new BooleanConsumer();

    public BooleanConsumer() {
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        CheckoutPadPresenter.onMakeUpSucceeded(aBoolean);
    }
}
