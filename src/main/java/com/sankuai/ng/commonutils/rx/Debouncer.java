/*
 * 去抖：短时间内多次触发只在最后一次之后安静满给定毫秒时发出一次，发出的是最后一次触发带的值。
 */
package com.sankuai.ng.commonutils.rx;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

import java.util.concurrent.TimeUnit;

public final class Debouncer {

    /**
     * PublishProcessor keeps no history, so triggers sent before anything subscribes to observe()
     * are lost.
     */
    private final PublishProcessor<Integer> ticks = PublishProcessor.create();

    private final long millis;

    private Debouncer(long millis) {
        this.millis = millis;
    }

    public static Debouncer create(long millis) {
        return new Debouncer(millis);
    }

    public void trigger() {
        emit(0);
    }

    public void emit(int value) {
        ticks.onNext(value);
    }

    /**
     * Each call builds a new debounced stream with its own timer. debounce without a scheduler
     * runs on RxJava's computation scheduler, so values arrive on that thread.
     */
    public Flowable<Integer> observe() {
        return ticks.debounce(millis, TimeUnit.MILLISECONDS);
    }
}
