/*
 * Takes the inner pay stream's failure and hands it with the outer emitter to onOfflinePayError,
 * which forwards it through PayRxUtils.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

class CompleteErrorConsumer implements Consumer {
    private final ObservableEmitter emitter;

    public CompleteErrorConsumer(ObservableEmitter observableEmitter) {
        this.emitter = observableEmitter;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object throwable) throws Exception {
        OfflinePayPresenter.onOfflinePayError(this.emitter, (Throwable) throwable);
    }
}
