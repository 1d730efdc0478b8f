/*
 * The option-config library's worker pool: asynchronous syncs run here so their callers (message
 * handlers) return at once.
 */
package com.sankuai.sjst.local.server.optconfig.support;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPool {

    private static final ExecutorService THREAD_POOL = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "opt-config");
        thread.setDaemon(true);
        return thread;
    });

    private ThreadPool() {
    }

    public static ExecutorService getThreadPool() {
        return THREAD_POOL;
    }
}
