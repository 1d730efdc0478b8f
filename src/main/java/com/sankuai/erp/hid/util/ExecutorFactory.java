/*
 * HID 组件的线程池工厂：按名称前缀创建单线程（可定时）执行器，线程为守护线程；sleep 吞掉中断并恢复中断标记。
 */
package com.sankuai.erp.hid.util;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorFactory {

    private static final String THREAD_PREFIX = "HID-";

    public static ScheduledExecutorService createExecutor(String name) {
        // One core thread, so tasks submitted to the same executor never run at the same time.
        return new ScheduledThreadPoolExecutor(1, new NamedFactory(name));
    }

    public static ScheduledExecutorService createScheduledExecutor(String name) {
        // Built exactly like createExecutor: one core thread with the same named daemon factory.
        return new ScheduledThreadPoolExecutor(1, new NamedFactory(name));
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, so sleep returns early and callers that check
            // isInterrupted can stop.
            Thread.currentThread().interrupt();
        }
    }

    private static class NamedFactory implements ThreadFactory {
        private final String name;
        /**
         * Each factory has its own counter, so threads are named "HID-" + name + "-1", then "-2",
         * and so on.
         */
        private final AtomicInteger count = new AtomicInteger();

        NamedFactory(String name) {
            this.name = THREAD_PREFIX + name;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, name + "-" + count.incrementAndGet());
            // Daemon threads do not keep the process alive on their own, even if the executor is
            // never shut down.
            thread.setDaemon(true);
            return thread;
        }
    }
}
