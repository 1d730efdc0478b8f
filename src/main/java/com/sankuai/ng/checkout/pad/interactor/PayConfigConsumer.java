/*
 * Adapts RxJava's Consumer<Boolean> to PadCheckoutInteractor. It remembers the payment config
 * passed at construction and hands it back, along with each emitted lock result, to
 * handlePayConfigResult.
 */
package com.sankuai.ng.checkout.pad.interactor;

import com.sankuai.ng.config.sdk.pay.PaymentConfig;

import io.reactivex.functions.Consumer;

class PayConfigConsumer implements Consumer<Boolean> {

    private final PadCheckoutInteractor interactor;
    private final PaymentConfig payConfig;

    public PayConfigConsumer(PadCheckoutInteractor interactor, PaymentConfig payConfig) {
        this.interactor = interactor;
        this.payConfig = payConfig;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        // Any exception from handlePayConfigResult propagates out of accept to RxJava.
        interactor.handlePayConfigResult(payConfig,aBoolean);
    }

}
