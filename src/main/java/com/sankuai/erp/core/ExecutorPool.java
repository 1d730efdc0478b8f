/*
 * Holds one shared static thread pool that init() creates, execute() feeds and shutdown() stops.
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.utils.CommonUtils;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorPool {

    private static ThreadPoolExecutor executor;

    static void init() {
        if (!CommonUtils.isPoolActive(executor)) {
            // The SynchronousQueue stores no tasks, so each execute hands the task to an idle
            // thread or starts a new one, up to 2000; threads above the core five end after 10 s
            // idle.
            executor = new ThreadPoolExecutor(5, 2000,
                    10L, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(), new NamedThreadFactory("ExecutorPool"), new ThreadPoolExecutor.DiscardOldestPolicy());
        }

    }

    static void shutdown() {
        if (CommonUtils.isPoolActive(executor)) {
            executor.shutdownNow();
        }
    }

    public static void execute(AsyncTask task) {
        // Null tasks, and tasks that arrive while the pool is not active, are dropped without
        // error.
        if (task != null && CommonUtils.isPoolActive(executor)) {
            executor.execute(task);
        }
    }
}
