/*
 * Observable source of Boolean that hands each subscriber's emitter and the stored presenter to
 * PayController.checkOrderFlowEmit. It adds no logic of its own, so emission and termination
 * depend entirely on that method.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.ng.checkout.service.common.interfaces.PayContract;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class PayResultSource implements ObservableOnSubscribe<Boolean> {
    private final PayContract.PayPresenter callback;

    public PayResultSource(PayContract.PayPresenter callback) {
        this.callback = callback;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        PayController.checkOrderFlowEmit(callback, emitter);
    }
}
