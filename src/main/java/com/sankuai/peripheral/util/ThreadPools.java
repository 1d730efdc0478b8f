/*
 * Factories for single-thread, scheduled and general executors whose threads carry a "Peri-"
 * prefix, plus null-tolerant state checks, guarded submit and shutdown, and sleep helpers.
 * NamedThreadFactory gives every thread the same name, while CountingThreadFactory appends a
 * per-factory index. Pools with core size 1 keep their thread; the cached variants use core size 0
 * with at most one thread, which exits after aliveTimeMs idle.
 */
package com.sankuai.peripheral.util;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 用于创建线程执行器的便捷方法
 */
public class ThreadPools {

    private static final String THREAD_PREFIX = "Peri-";
    /**
     * Keep-alive applies only to threads above the core size, and the single-thread pools have
     * none, so their one thread is never reclaimed unless core thread timeout is turned on.
     */
    private static final long KEEP_ALIVE_MS = 60000L;

    private ThreadPools() {
        throw new UnsupportedOperationException("This is a utility class!");
    }


    /** 创建单线程定时器 */
    public static ScheduledExecutorService newSingleScheduled(final String namePrefix) {
        // Core size 1 with ScheduledThreadPoolExecutor's unbounded delay queue, so scheduled tasks
        // run one at a time.
        return new ScheduledThreadPoolExecutor(1, new CountingThreadFactory(namePrefix));
    }

    /** 创建单线程定时器 */
    public static ScheduledThreadPoolExecutor newSingleScheduledThreadPool(final String namePrefix) {
        return new ScheduledThreadPoolExecutor(1, new CountingThreadFactory(namePrefix));
    }

    /** 创建单线程池 */
    public static ThreadPoolExecutor newSingleThreadExecutor(final String namePrefix) {
        // With an unbounded deque, tasks queue without limit and run in submission order, so
        // execute never rejects before shutdown.
        return new ThreadPoolExecutor(
                1, 1, KEEP_ALIVE_MS, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(), new NamedThreadFactory(namePrefix));
    }

    /** 创建单线程池, 计数给线程命名 */
    public static ExecutorService newSingleCountingExecutor(final String namePrefix) {
        return new ThreadPoolExecutor(
                1, 1, KEEP_ALIVE_MS, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(), new CountingThreadFactory(namePrefix));
    }

    /** 创建单线程池 */
    public static ThreadPoolExecutor newBoundedSingleNamedPool(
            final String namePrefix, final int queueCapacity, final RejectedExecutionHandler rejectHandler) {
        // queueCapacity must be positive or LinkedBlockingDeque throws IllegalArgumentException.
        // When one task runs and queueCapacity more wait, the next execute goes to rejectHandler;
        // a null handler makes the constructor throw NullPointerException.
        return new ThreadPoolExecutor(
                1, 1, KEEP_ALIVE_MS, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(queueCapacity), new NamedThreadFactory(namePrefix), rejectHandler);
    }

    /** 创建单线程池 */
    public static ExecutorService newBoundedSingleCountingPool(
            final String namePrefix, final int queueCapacity, final RejectedExecutionHandler rejectHandler) {
        return new ThreadPoolExecutor(
                1, 1, KEEP_ALIVE_MS, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(queueCapacity), new CountingThreadFactory(namePrefix), rejectHandler);
    }

    /** 创建多线程定时器, 计数给线程命名 */
    public static ScheduledThreadPoolExecutor newScheduledPool(
            final String namePrefix, final int coreSize, final RejectedExecutionHandler rejectHandler) {
        // The delay queue is unbounded, so rejectHandler sees tasks only after shutdown, and
        // coreSize alone fixes the thread count.
        return new ScheduledThreadPoolExecutor(coreSize, new CountingThreadFactory(namePrefix), rejectHandler);
    }

    /** 创建多线程池, 计数给线程命名 */
    public static ThreadPoolExecutor newThreadPool(
            final String namePrefix, final int coreSize, final int maxSize, final long aliveTime,
            final BlockingQueue<Runnable> queue, final RejectedExecutionHandler rejectHandler) {
        // aliveTime is in milliseconds; threads beyond coreSize start only when the queue refuses
        // a task, so an unbounded queue keeps the pool at coreSize.
        return new ThreadPoolExecutor(coreSize, maxSize, aliveTime, TimeUnit.MILLISECONDS, queue, new CountingThreadFactory(namePrefix), rejectHandler);
    }

    /** 创建空闲后可回收线程的单线程池 */
    public static ExecutorService newCachedCountingExecutor(final String namePrefix, final long aliveTimeMs) {
        // With core size 0 the pool still starts a thread when a task is queued and no worker
        // exists; tasks run in sequence.
        return new ThreadPoolExecutor(
                0, 1, aliveTimeMs, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(), new CountingThreadFactory(namePrefix));
    }

    /** 创建空闲后可回收线程的单线程池 */
    public static ThreadPoolExecutor newCachedNamedExecutor(final String namePrefix, final long aliveTimeMs) {
        return new ThreadPoolExecutor(
                0, 1, aliveTimeMs, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(), new NamedThreadFactory(namePrefix));
    }

    /** 创建空闲后可回收线程、队列有界的单线程池, 计数给线程命名 */
    public static ExecutorService newCachedBoundedCountingExecutor(
            final String namePrefix, final long aliveTimeMs, final int queueCapacity, final RejectedExecutionHandler rejectHandler) {
        // A null rejectHandler falls back to AbortPolicy, which throws RejectedExecutionException
        // when the worker is busy and queueCapacity tasks already wait.
        return new ThreadPoolExecutor(
                0, 1, aliveTimeMs, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(queueCapacity), new CountingThreadFactory(namePrefix), rejectHandler != null ? rejectHandler : new ThreadPoolExecutor.AbortPolicy());
    }

    /** 创建空闲后可回收线程、队列有界的单线程池 */
    public static ThreadPoolExecutor newCachedBoundedExecutor(
            final String namePrefix, final long aliveTimeMs, final int queueCapacity, final RejectedExecutionHandler rejectHandler) {
        return new ThreadPoolExecutor(
                0, 1, aliveTimeMs, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(queueCapacity), new NamedThreadFactory(namePrefix), rejectHandler != null ? rejectHandler : new ThreadPoolExecutor.AbortPolicy());
    }

    /** 创建线程, 并命名 */
    public static Thread newThread2(final String namePrefix, final Runnable runnable) {
        // The thread is not started here and inherits daemon status and priority from the creating
        // thread.
        return new Thread(runnable, THREAD_PREFIX + namePrefix);
    }

    /** 判断是否服务正在执行 */
    public static boolean isActive(final ExecutorService executorService) {
        return executorService != null && !executorService.isTerminated() && !executorService.isShutdown();
    }

    /** 判断是否服务结束 */
    public static boolean isInactive(final ExecutorService executorService) {
        return executorService == null || executorService.isTerminated() || executorService.isShutdown();
    }

    /** 判断线程是否在运行 */
    public static boolean isAlive(final Thread thread) {
        return thread != null && thread.isAlive();
    }

    /** 判断线程是否已结束 */
    public static boolean isDead(final Thread thread) {
        return thread == null || !thread.isAlive();
    }

    public static void executeIfActive(final ExecutorService executorService, final Runnable task) {
        if (isActive(executorService)) {
            // The check and the submit are separate steps, so a shutdown from another thread in
            // between still sends the task to the rejection handler.
            executorService.execute(task);
        }
    }

    public static void shutdownNowIfActive(final ExecutorService executorService) {
        if (isActive(executorService)) {
            // shutdownNow interrupts running tasks and drops queued ones, and the list of unrun
            // tasks it returns is discarded.
            executorService.shutdownNow();
        }
    }

    public static void shutdownIfActive(final ExecutorService executorService) {
        if (isActive(executorService)) {
            executorService.shutdown();
        }
    }

    public static void sleepQuietly(final long millis) {
        try {
            // An interrupt ends the sleep early and is swallowed, leaving the thread's interrupt
            // status cleared.
            Thread.sleep(millis);
        } catch (final InterruptedException ignore) {
        }
    }

    public static void sleepPreservingInterrupt(final long millis) {
        try {
            // Any interrupt already pending is cleared so it cannot end the sleep at once, and is
            // set again once the sleep ends; an interrupt during the sleep ends it and is set again
            // for the caller.
            final boolean pending = Thread.interrupted();
            Thread.sleep(millis);
            if (pending) {
                Thread.currentThread().interrupt();
            }
        } catch (final InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static final class NamedThreadFactory implements ThreadFactory {

        private final String prefix;

        public NamedThreadFactory(final String pre) {
            this.prefix = pre;
        }

        @Override
        public Thread newThread(final Runnable r) {
            return newThread2(prefix, r);
        }

    }

    public static final class CountingThreadFactory implements ThreadFactory {

        private final String prefix;
        private final AtomicInteger counter;

        public CountingThreadFactory(final String pre) {
            this.prefix = pre;
            this.counter = new AtomicInteger();
        }

        @Override
        public Thread newThread(final Runnable runnable) {
            // getAndIncrement starts at 0, so prefix "usb" yields Peri-usb-0, Peri-usb-1 and so
            // on, unique within one factory.
            return newThread2(prefix + "-" + counter.getAndIncrement(), runnable);
        }

    }

}
