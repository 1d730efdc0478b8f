/*
 * 替身（stand-in for the maker's smart thread-pool SDK）：周期任务走 SmartThreadPool 的定时线程池。
 */
package com.sankuai.erp.sdk.smartthreadpoll;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class SmartSchedule {

    private SmartSchedule() {
    }

    public static ScheduledFuture<?> schedulePeriodic(Runnable task, long initialDelay, long period, TimeUnit unit) {
        return SmartThreadPool.schedulePeriodic(task, initialDelay, period, unit);
    }
}
