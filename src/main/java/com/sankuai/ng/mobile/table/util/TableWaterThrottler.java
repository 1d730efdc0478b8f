/*
 * Rate-limits request signals: submitRequest pushes an increasing counter into a PublishSubject.
 * throttledEvents passes that stream through throttleLatest with the configured interval (1000 ms
 * unless given) and converts it to a Flowable that keeps the latest value under backpressure.
 * Signals submitted while nothing is subscribed are lost, since a PublishSubject does not replay
 * them.
 */
package com.sankuai.ng.mobile.table.util;

import com.sankuai.ng.common.log.Logger2;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public final class TableWaterThrottler {

    private static final String TAG = "TableWaterThrottler";

    private int intervalMillis = 1000;
    // Subject to which the events are submitted
    private final PublishSubject<Integer> subject = PublishSubject.create();

    private int emitCount = 0;

    public TableWaterThrottler() {

    }

    public TableWaterThrottler(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public void resetEmitCount() {
        this.emitCount = 0;
    }

    public void submitRequest() {
        Logger2.info(TAG, "submit request emit: " + emitCount);
        // With the default interval, submitting 0, 1 and 2 within one second yields 0 at once and
        // 2 when the window ends. resetEmitCount restarts the counter at 0.
        subject.onNext(emitCount++);
    }

    public Flowable<Integer> throttledEvents() {
        return subject.ofType(Integer.class)
                .throttleLatest(intervalMillis, TimeUnit.MILLISECONDS)
                // 进行一次背压策略
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
