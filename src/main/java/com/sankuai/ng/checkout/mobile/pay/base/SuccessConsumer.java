/*
 * Rx success consumer that passes the captured emitter and pay handler, together with the
 * presenter it receives, to PayController.emitPayFlowResult.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.ng.checkout.service.common.interfaces.PayContract;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

class SuccessConsumer implements Consumer<PayContract.PayPresenter> {
    private final ObservableEmitter emitter;
    private final PayContract.PayPresenter payHandler;

    public SuccessConsumer(ObservableEmitter emitter, PayContract.PayPresenter payHandler) {
        this.emitter = emitter;
        this.payHandler = payHandler;
    }

    @Override
    public void accept(PayContract.PayPresenter queryPayHandler) throws Exception {
        PayController.emitPayFlowResult(emitter, payHandler, queryPayHandler);
    }
}
