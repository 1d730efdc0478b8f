/*
 * Process-wide event bus held in one static instance, which getInstance, getDefault and get all
 * return. post pushes each non-null event into a PublishSubject, and toObservable or observe
 * filter that stream by type. A subscriber therefore sees only the events posted after it
 * subscribes.
 */
package com.sankuai.ng.rxbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 进程内事件总线：post 投递事件，toObservable/observe 按类型订阅此后投递的事件
 */
public final class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    /**
     * Serialized so that post may be called from several threads at once without breaking the
     * Subject's rule that onNext has one caller at a time.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public static RxBus getDefault() {
        return INSTANCE;
    }

    public static RxBus get() {
        return INSTANCE;
    }

    /**
     * 投递事件；null 不投递
     */
    public void post(Object event) {
        if (event != null) {
            bus.onNext(event);
        }
    }

    /**
     * 订阅某一类型（含子类）的事件
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    public <T> Observable<T> observe(Class<T> eventType) {
        return toObservable(eventType);
    }

    /**
     * True while at least one subscription of any event type is active on the bus.
     */
    public boolean hasObservers() {
        return bus.hasObservers();
    }
}
