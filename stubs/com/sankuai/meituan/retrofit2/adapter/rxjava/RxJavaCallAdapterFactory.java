package com.sankuai.meituan.retrofit2.adapter.rxjava;

import com.sankuai.meituan.retrofit2.CallAdapter;

import rx.Scheduler;

/**
 * Stand-in for the maker's retrofit (not in the tree): the factory of the call adapter that gives service methods as
 * RxJava 1 Observables; here it is only handed to the Retrofit stand-in's builder, which never runs call adapters.
 */
public final class RxJavaCallAdapterFactory extends CallAdapter.Factory {

    private RxJavaCallAdapterFactory() {
    }

    public static RxJavaCallAdapterFactory createWithScheduler(Scheduler scheduler) {
        return new RxJavaCallAdapterFactory();
    }
}
