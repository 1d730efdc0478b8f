/*
 * Adapts an RxJava emitter into a `Consumer`. Each accepted value is pushed downstream with
 * `onNext`, and the stream is neither completed nor errored here.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

class EmitterOnNextConsumer implements Consumer {

    private final ObservableEmitter emitter;

    public EmitterOnNextConsumer(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void accept(Object o) {
        emitter.onNext(o);
    }
}
