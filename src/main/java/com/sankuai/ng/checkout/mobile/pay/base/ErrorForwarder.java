/*
 * Rx error consumer that forwards each throwable with the captured emitter to
 * PayController.emitPayError.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

class ErrorForwarder implements Consumer<Throwable> {
    private final ObservableEmitter emitter;

    public ErrorForwarder(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        PayController.emitPayError(emitter, throwable);
    }
}
