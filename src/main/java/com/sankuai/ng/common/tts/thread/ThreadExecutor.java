/*
 * 播报任务的单线程执行器：任务按提交顺序逐个执行。
 */
package com.sankuai.ng.common.tts.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class ThreadExecutor {
    /**
     * One daemon thread named tts-player runs tasks in submission order, so a long task delays
     * those after it, and the thread does not block process exit.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "tts-player");
        thread.setDaemon(true);
        return thread;
    });

    private ThreadExecutor() {
    }

    public static Future<?> submit(Runnable task) {
        // The Future lets callers wait or cancel; an exception thrown by the task is kept in it
        // rather than thrown here.
        return EXECUTOR.submit(task);
    }
}
