/*
 * Eight scheduler getters, each returning Schedulers.mainThread(), so none of them gives a
 * background scheduler. All of them follow whatever setMainThread installed, or Android's
 * main-thread scheduler before that. Picking one alias over another changes nothing.
 */
package com.sankuai.ng.commonutils;

import io.reactivex.Scheduler;

/**
 * 调度器取用入口，与 Schedulers 共用同一主线程调度器
 */
public final class SchedulerUtils {

    private SchedulerUtils() {
    }

    public static Scheduler mainThread() {
        return Schedulers.mainThread();
    }

    public static Scheduler mainScheduler() {
        return Schedulers.mainThread();
    }

    public static Scheduler ui() {
        return Schedulers.mainThread();
    }

    public static Scheduler getScheduler() {
        return Schedulers.mainThread();
    }

    public static Scheduler resultScheduler() {
        return Schedulers.mainThread();
    }

    public static Scheduler observeScheduler() {
        return Schedulers.mainThread();
    }

    public static Scheduler defaultScheduler() {
        return Schedulers.mainThread();
    }

    public static Scheduler getDefaultScheduler() {
        return Schedulers.mainThread();
    }
}
