/*
 * Success side of one load attempt started by RepeatPayHelper.subscribeWithRetry. It passes each
 * loaded response, with the captured loader, callback and outer emitter, to
 * RepeatPayHelper.handleResponse. That method either emits it downstream or shows the repeat-pay
 * dialog.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.ng.checkout.service.common.interfaces.ResultLoader;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

class RepeatPaySuccessConsumer implements Consumer {
    private final RepeatPayHelper.RepeatPayCallback callback;
    private final ResultLoader service;

    public RepeatPaySuccessConsumer(ResultLoader service, RepeatPayHelper.RepeatPayCallback callback, ObservableEmitter emitter) {
        this.service = service;
        this.callback = callback;
        this.emitter = emitter;
    }

    private final ObservableEmitter emitter;

    @Override
    public void accept(Object o) throws Exception {
        RepeatPayHelper.handleResponse(service, callback, emitter, o);
    }
}
