/*
 * Wraps a PublishSubject of ints so that producers can emit freely while consumers receive a
 * rate-limited stream. A subscriber gets no values emitted before it subscribed. emitDefault
 * pushes the defaultValue field, and create sets the throttle window.
 */
package com.sankuai.ng.business.shoppingcart.mobile.utils;

import com.sankuai.ng.commonutils.Schedulers;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public final class ThrottledIntSubject {

    private int defaultValue = -1;
    private int throttleMillis = 1000;
    private final PublishSubject<Integer> subject;

    private ThrottledIntSubject() {
        subject = PublishSubject.create();
    }

    private ThrottledIntSubject(int throttleMillis) {
        this();
        this.throttleMillis = throttleMillis;
    }

    public static ThrottledIntSubject create(int throttleMs) {
        return new ThrottledIntSubject(throttleMs);
    }

    public void emitDefault() {
        subject.onNext(defaultValue);
    }

    public void emit(int packNum) {
        subject.onNext(packNum);
    }

    /**
     * throttleLatest passes the first value at once, then at most the newest value per window;
     * e.g. with 500 ms, emitting 1, 2 and 3 within 100 ms delivers 1 immediately and 3 when the
     * window closes.
     */
    public Flowable<Integer> observeThrottled() {
        return subject.ofType(Integer.class)
                .throttleLatest(throttleMillis, TimeUnit.MILLISECONDS)
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread());
    }


}
