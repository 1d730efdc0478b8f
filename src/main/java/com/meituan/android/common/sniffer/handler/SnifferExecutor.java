/*
 * Singleton that runs submitted Runnables one at a time, in submission order, on a single
 * background thread whose name carries a rising counter.
 */
package com.meituan.android.common.sniffer.handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class SnifferExecutor {

    /**
     * The counter starts at 1, so the first worker gets #1; a higher number appears only when the
     * executor has to create a replacement worker thread.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "Sniffer Runnable #" + threadNumber.getAndIncrement());
        }
    };

    ExecutorService executor;

    private SnifferExecutor() {
        this.executor = Executors.newSingleThreadExecutor(threadFactory);
    }

    public static SnifferExecutor getInstance() {
        return InstanceHolder.instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    private static class InstanceHolder {
        public static SnifferExecutor instance = new SnifferExecutor();
    }

}
