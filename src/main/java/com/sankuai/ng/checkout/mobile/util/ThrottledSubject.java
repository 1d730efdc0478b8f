/*
 * 节流的事件通道：post 进来的事件按类型取出，同类事件在间隔（毫秒）内只放行第一条。
 */
package com.sankuai.ng.checkout.mobile.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

public class ThrottledSubject<T> {

    /**
     * Serialized, so post may be called from several threads at once.
     */
    private final FlowableProcessor<T> subject = PublishProcessor.<T>create().toSerialized();

    private final long intervalMillis;

    private ThrottledSubject(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public static <T> ThrottledSubject<T> create(long intervalMillis) {
        return new ThrottledSubject<>(intervalMillis);
    }

    public void post(T event) {
        // With no subscriber the event is dropped, since a PublishProcessor keeps nothing.
        subject.onNext(event);
    }

    public <R extends T> Flowable<R> observe(Class<R> eventType) {
        // Each call throttles its own stream of that type; with 500 ms, events at 0, 200 and 600
        // ms pass at 0 and 600.
        return subject.ofType(eventType).throttleFirst(intervalMillis, TimeUnit.MILLISECONDS);
    }
}
