package com.sankuai.meituan.retrofit2.adapter.rxjava;

import com.sankuai.meituan.retrofit2.CallAdapter;

import rx.Scheduler;

/**
 * Stand-in for the maker's retrofit (not in the tree): the call adapter that gives service methods as RxJava 1
 * Observables, subscribed on the given scheduler.
 */
public final class RxJavaCallAdapterFactory extends CallAdapter.Factory {

    private final Scheduler scheduler;

    private RxJavaCallAdapterFactory(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public static RxJavaCallAdapterFactory createWithScheduler(Scheduler scheduler) {
        return new RxJavaCallAdapterFactory(scheduler);
    }
}
