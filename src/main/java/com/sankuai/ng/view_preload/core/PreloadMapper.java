/*
 * Maps each slice number to a new PreloadSubscriber that shares this mapper's pool, countdown and
 * start time. The slice number itself is ignored.
 */
package com.sankuai.ng.view_preload.core;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import org.reactivestreams.Subscriber;

import java.util.concurrent.atomic.AtomicInteger;

final class PreloadMapper implements Function {

    final ViewPreloadPool pool;
    /**
     * Shared by all subscribers of one preload run. The subscriber that brings it to zero logs the
     * time elapsed since startTime.
     */
    final AtomicInteger remaining;
    final long startTime;

    PreloadMapper(ViewPreloadPool pool, AtomicInteger remaining, long startTime) {
        this.pool = pool;
        this.remaining = remaining;
        this.startTime = startTime;
    }

    @Override
    public Object apply(@NonNull Object o) throws Exception {
        return newSubscriber((Integer) o);
    }

    public Subscriber<String> newSubscriber(@NonNull Integer index) {
        return new PreloadSubscriber(this);
    }
}
