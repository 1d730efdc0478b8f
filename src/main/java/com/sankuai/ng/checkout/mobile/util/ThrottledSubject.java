/*
 * 节流的事件通道：post 进来的事件按类型取出，同类事件在间隔（毫秒）内只放行第一条。
 */
package com.sankuai.ng.checkout.mobile.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class ThrottledSubject<T> {

    private final Subject<T> subject = PublishSubject.<T>create().toSerialized();

    private final long intervalMillis;

    private ThrottledSubject(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public static <T> ThrottledSubject<T> create(long intervalMillis) {
        return new ThrottledSubject<>(intervalMillis);
    }

    public void post(T event) {
        subject.onNext(event);
    }

    public <R extends T> Observable<R> observe(Class<R> eventType) {
        return subject.ofType(eventType).throttleFirst(intervalMillis, TimeUnit.MILLISECONDS);
    }
}
