/*
 * Holds three process-wide executors created when the class loads: a single-thread scheduler, a
 * cached pool and a single-thread executor, the first two reachable under two getter names each.
 * The two factory methods make a new single-thread executor on every call instead of returning a
 * shared one. Every thread comes from NamedThreadFactory, so it is a daemon named by its prefix
 * and a counter.
 */
package com.sankuai.ng.common.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 应用共用的线程池：一个定时单线程池、一个缓存线程池，以及按名称新建的线程池
 */
public final class ThreadPools {

    private static final ScheduledExecutorService SCHEDULED = newScheduledExecutor("ng-scheduled");
    /**
     * Cached pool that reuses idle threads and creates new ones whenever all are busy, with no
     * upper bound on the thread count.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new NamedThreadFactory("ng-pool"));
    private static final ExecutorService SINGLE = Executors.newSingleThreadExecutor(new NamedThreadFactory("ng-single"));

    private ThreadPools() {
    }

    public static ScheduledExecutorService getScheduledExecutor() {
        return SCHEDULED;
    }

    public static ScheduledExecutorService scheduledExecutor() {
        return SCHEDULED;
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    public static ExecutorService ioExecutor() {
        return EXECUTOR;
    }

    public static ExecutorService singleExecutor() {
        return SINGLE;
    }

    /**
     * 新建单线程定时池，线程名以 name 开头
     */
    public static ScheduledExecutorService newScheduledExecutor(String name) {
        return Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(name));
    }

    /**
     * 新建单线程池，线程名以 name 开头
     */
    public static ExecutorService createExecutor(String name) {
        return Executors.newSingleThreadExecutor(new NamedThreadFactory(name));
    }

    /**
     * 守护线程工厂，线程名为 name-序号
     */
    private static final class NamedThreadFactory implements ThreadFactory {
        private final String name;
        /**
         * Counter per factory, so numbering starts at 1 for each pool, e.g. ng-pool-1, then
         * ng-pool-2.
         */
        private final AtomicInteger index = new AtomicInteger();

        NamedThreadFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, name + "-" + index.incrementAndGet());
            // Daemon threads do not keep the JVM alive, so queued work may be dropped when the
            // process exits.
            thread.setDaemon(true);
            return thread;
        }
    }
}
