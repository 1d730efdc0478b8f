/*
 * Error side of one load attempt started by RepeatPayHelper.subscribeWithRetry. It casts the
 * received object to Throwable and passes it, with the captured loader, callback and outer
 * emitter, to RepeatPayHelper.handleError. That method either shows the repeat-pay dialog or
 * forwards the error.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.ng.checkout.service.common.interfaces.ResultLoader;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

class RepeatPayErrorConsumer implements Consumer {
    private final ResultLoader service;
    private final RepeatPayHelper.RepeatPayCallback callback;
    private final ObservableEmitter emitter;

    public RepeatPayErrorConsumer(ResultLoader service, RepeatPayHelper.RepeatPayCallback callback, ObservableEmitter emitter) {
        this.service = service;
        this.callback = callback;
        this.emitter = emitter;
    }

    @Override
    public void accept(Object o) throws Exception {
        RepeatPayHelper.handleError(service, callback, emitter, (Throwable) o);
    }
}
