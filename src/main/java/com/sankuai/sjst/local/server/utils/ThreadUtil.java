/*
 * Holds the process-wide executors as static singletons built at class load. Nothing here shuts
 * them down, and all their threads are daemons, so JVM exit does not wait for pending tasks.
 */
package com.sankuai.sjst.local.server.utils;

import com.sankuai.sjst.local.server.utils.context.thread.pool.ExecutorServiceReqCtxWrapper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 本地服务线程工具：共用的后台线程池（任务带提交线程的请求上下文）、定时线程池、一次性线程，
 * 以及按名字编号的守护线程工厂
 */
public class ThreadUtil {

    /**
     * A cached pool adds a thread whenever none is idle, so the number of concurrent tasks is
     * unbounded; idle threads are reused.
     */
    private static final ExecutorService THREAD_POOL =
            new ExecutorServiceReqCtxWrapper(Executors.newCachedThreadPool(new DefaultThreadFactory("ls-pool")));

    /**
     * Two core threads serve every scheduled task, so a slow task can delay others due at the same
     * time.
     */
    private static final ScheduledExecutorService SCHEDULED_THREAD_POOL =
            Executors.newScheduledThreadPool(2, new DefaultThreadFactory("ls-scheduled"));

    private ThreadUtil() {
    }

    public static ExecutorService getThreadPool() {
        return THREAD_POOL;
    }

    public static ScheduledExecutorService getScheduledThreadPool() {
        return SCHEDULED_THREAD_POOL;
    }

    /**
     * 未启动的守护线程，由调用方 start
     */
    public static Thread getOneTimeThread(Runnable runnable, String name) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(true);
        return thread;
    }

    /**
     * 线程名为 name-序号，守护线程（不拦住进程退出）
     */
    public static class DefaultThreadFactory implements ThreadFactory {

        private final String name;

        /**
         * Atomic because pool threads may be created concurrently; names run ls-pool-1, ls-pool-2
         * and so on.
         */
        private final AtomicInteger count = new AtomicInteger(1);

        public DefaultThreadFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, name + "-" + count.getAndIncrement());
            thread.setDaemon(true);
            return thread;
        }
    }
}
