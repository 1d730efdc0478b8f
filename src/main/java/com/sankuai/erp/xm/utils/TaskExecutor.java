/*
 * A static facade over one shared single-thread scheduled executor; immediate and delayed tasks
 * all run on its one daemon thread.
 */
package com.sankuai.erp.xm.utils;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 大消息收发的任务线程：回调、应答与超时都在同一个后台线程上依次执行，同一任务的事件按到达顺序处理。
 */
public final class TaskExecutor {

    /**
     * A core size of 1 gives a single worker, so no two tasks ever run at the same time.
     */
    private static final ScheduledThreadPoolExecutor EXECUTOR = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "xm-large-data");
            // The thread is a daemon, so a pending delayed task does not keep the process alive.
            thread.setDaemon(true);
            return thread;
        }
    });

    private TaskExecutor() {
    }

    /**
     * 在任务线程上执行
     */
    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    /**
     * 延时 delayMs 毫秒后在任务线程上执行
     */
    public static ScheduledFuture<?> schedule(Runnable runnable, long delayMs) {
        // The returned future lets callers cancel a delayed task before it runs.
        return EXECUTOR.schedule(runnable, delayMs, TimeUnit.MILLISECONDS);
    }
}
