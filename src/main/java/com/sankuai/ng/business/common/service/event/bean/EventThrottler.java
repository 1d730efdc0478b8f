/*
 * Throttles EventMsg objects pushed through emit, so each subscriber to observer sees at most the
 * last message of each throttle window.
 */
package com.sankuai.ng.business.common.service.event.bean;

import com.sankuai.ng.commonutils.SchedulerUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public final class EventThrottler {
    private int operation = EventMsg.OPS_SYNC_UN_LEGAL;
    private int throttleTime = 1000;
    /**
     * A PublishSubject does not replay, so a subscriber never receives messages emitted before it
     * attached.
     */
    private final PublishSubject<EventMsg> subject = PublishSubject.create();

    private EventThrottler(){
    }

    private EventThrottler(int throttleTime){
        this.throttleTime = throttleTime;
    }

    public static EventThrottler create(int time){
        return new EventThrottler(time);
    }

    /**
     * 事件发送
     */
    public void emit( EventMsg newVal ){
        subject.onNext(newVal);
    }

    /**
     * 对外接口
     */
    public Flowable<EventMsg> observer(){
        // With a 1000 ms window, five messages emitted within one second give only the fifth, at
        // the window's end. LATEST keeps just the newest message if the subscriber falls behind.
        return subject
                .ofType(EventMsg.class)
                .throttleLast(throttleTime, TimeUnit.MILLISECONDS)
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerUtils.observeScheduler());
    }
}
