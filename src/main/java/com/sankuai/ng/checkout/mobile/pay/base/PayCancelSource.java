/*
 * Observable source of String that forwards each subscriber's emitter and the presenter given at
 * construction to PayController.emitPayFlow, which determines what is emitted and when the stream
 * ends.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.ng.checkout.service.common.interfaces.PayContract;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class PayCancelSource implements ObservableOnSubscribe<String> {
    private final PayContract.PayPresenter callback;

    public PayCancelSource(PayContract.PayPresenter callback) {
        this.callback = callback;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        PayController.emitPayFlow(callback, emitter);
    }
}
