/*
 * 替身（stand-in for the maker's smart thread-pool SDK）：周期任务交给一个单线程的定时线程池执行。
 */
package com.sankuai.erp.sdk.smartthreadpoll;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class SmartThreadPool {

    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor();

    private SmartThreadPool() {
    }

    public static ScheduledFuture<?> schedulePeriodic(Runnable task, long initialDelay, long period, TimeUnit unit) {
        return SCHEDULER.scheduleAtFixedRate(task, initialDelay, period, unit);
    }
}
