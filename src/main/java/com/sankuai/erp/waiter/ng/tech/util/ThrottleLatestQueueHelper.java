/*
 * Turns bursts of submitRequest calls into a rate-limited stream: each call pushes a sequence
 * number into a PublishSubject, and getThrottledStream delivers them throttled on the Android main
 * thread. Subscribe before submitting, since the subject replays nothing.
 */
package com.sankuai.erp.waiter.ng.tech.util;

import com.sankuai.erp.standard.logan.LoganLogger;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class ThrottleLatestQueueHelper {

    private static final String loggerTag = "ThrottleLatestQueueHelper";

    private int intervalMillis = 1000;
    private PublishSubject<Integer> subject = PublishSubject.create();
    private int requestCount = 0;

    public ThrottleLatestQueueHelper(int repeatMillis){
        intervalMillis = repeatMillis;
    }

    public ThrottleLatestQueueHelper(){

    }

    public void resetCount() {
        requestCount = 0;
    }

    public void submitRequest(){
        LoganLogger.info(loggerTag, "submit request emit: " + requestCount);
        // Post-increment emits the current count, so the first value after resetCount is 0.
        subject.onNext(requestCount++);
    }

    public Flowable<Integer> getThrottledStream() {
        return subject
                .ofType(Integer.class)
                .throttleLatest(intervalMillis, TimeUnit.MILLISECONDS)
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
