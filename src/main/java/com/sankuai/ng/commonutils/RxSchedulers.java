/*
 * Three aliases that each return Schedulers.mainThread(). They follow whatever scheduler
 * setMainThread installed, or Android's main-thread scheduler before that.
 */
package com.sankuai.ng.commonutils;

import io.reactivex.Scheduler;

/**
 * 调度器取用入口，与 Schedulers 共用同一主线程调度器
 */
public final class RxSchedulers {

    private RxSchedulers() {
    }

    public static Scheduler mainThread() {
        return Schedulers.mainThread();
    }

    public static Scheduler main() {
        return Schedulers.mainThread();
    }

    public static Scheduler callbackScheduler() {
        return Schedulers.mainThread();
    }
}
