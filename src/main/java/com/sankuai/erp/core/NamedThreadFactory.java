/*
 * Creates threads named prefix-thread-N, where N counts up from 1 for each factory. Threads go
 * into the security manager's thread group when one is installed, otherwise into the calling
 * thread's group. Every thread is made non-daemon with normal priority.
 */
package com.sankuai.erp.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池工厂
 *
 */
public class NamedThreadFactory implements ThreadFactory {
    private final ThreadGroup threadGroup;
    /**
     * getAndIncrement keeps numbers unique when newThread runs concurrently; the first thread gets
     * 1.
     */
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final String namePrefix;

    public NamedThreadFactory(String prefix) {
        SecurityManager securityManager = System.getSecurityManager();
        threadGroup = (securityManager != null) ? securityManager.getThreadGroup()
                : Thread.currentThread().getThreadGroup();
        namePrefix = prefix + "-thread-";
    }

    @Override
    public Thread newThread(Runnable command) {
        // A stack size of 0 lets the JVM use its default.
        Thread thread = new Thread(threadGroup, command, namePrefix + threadNumber.getAndIncrement(), 0);
        // A new Thread takes its daemon flag and priority from the creating thread, so both are
        // reset here.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        if (thread.getPriority() != Thread.NORM_PRIORITY) {
            thread.setPriority(Thread.NORM_PRIORITY);
        }
        return thread;
    }
}
