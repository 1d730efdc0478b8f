/*
 * Creates threads named from a prefix plus a running count. They go in the security manager's
 * thread group when one is installed, or else the caller's group. Every thread is made non-daemon
 * and given normal priority, overriding what it would inherit from the creating thread.
 */
package com.sankuai.erp.peripheral.monitor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

    private static final int DEFAULT_THREAD_PRIORITY = Thread.NORM_PRIORITY;
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final String namePrefix;
    private final ThreadGroup group;

    public NamedThreadFactory(String threadNamePrefix) {
        SecurityManager s = System.getSecurityManager();
        group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
        namePrefix = threadNamePrefix + "-thread-";
    }

    @Override
    public Thread newThread(Runnable r) {
        // Numbers start at 1 and are shared by all threads from this factory. A prefix of
        // "EventReporterExecutor" gives "EventReporterExecutor-thread-1", then "-thread-2". A
        // stack size of 0 leaves the size to the JVM.
        Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
        if (t.isDaemon()) {
            //如果是守护线程，修改为非守护线程
            t.setDaemon(false);
        }
        //如果线程优先级不一致，修改为一致
        if (t.getPriority() != DEFAULT_THREAD_PRIORITY) {
            t.setPriority(DEFAULT_THREAD_PRIORITY);
        }
        return t;
    }
}
