/*
 * An OnSubscribe that holds one response and, on each subscription, has
 * RxErrorTransformer.emitResponseData push its data payload and then completion, or an error.
 */
package com.sankuai.erp.waiter.ng.tech.rx;

import rx.Observable.OnSubscribe;
import rx.Subscriber;

public final class ResultEmitter<R, T> implements OnSubscribe<T> {
    public ResultEmitter(R data) {
        this.data = data;
    }

    private final R data;

    @Override
    public void call(Subscriber subscriber) {
        RxErrorTransformer.emitResponseData(data, subscriber);
    }
}
