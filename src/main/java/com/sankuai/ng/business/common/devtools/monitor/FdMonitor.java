/*
 * A single-thread scheduler, created on the first start, runs one repeating task that logs the
 * number of entries in /proc/self/fd: first at once, then 10 seconds after each run ends. start
 * and stop synchronize on the singleton and use task as the running flag, so a second start does
 * nothing. stop cancels and clears task but keeps the executor, which a later start reuses.
 */
package com.sankuai.ng.business.common.devtools.monitor;

import com.sankuai.ng.common.log.Logger2;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 文件句柄监控（开发者选项）：start 后每隔固定时间统计本进程打开的文件句柄数（/proc/self/fd）并记日志，stop 停止
 */
public final class FdMonitor {

    private static final String TAG = "FdMonitor";

    private static final long INTERVAL_SECONDS = 10;

    private static final FdMonitor INSTANCE = new FdMonitor();

    private ScheduledExecutorService executor;

    private ScheduledFuture<?> task;

    private FdMonitor() {
    }

    public static FdMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        if (task != null) {
            return;
        }
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
        task = executor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                Logger2.info(TAG, "fd count: " + countFd());
            }
        }, 0, INTERVAL_SECONDS, TimeUnit.SECONDS);
    }

    public synchronized void stop() {
        if (task != null) {
            // false lets a run that is already logging finish instead of interrupting it.
            task.cancel(false);
            task = null;
        }
    }

    /**
     * 当前进程打开的文件句柄数；读不到时为 -1
     */
    public static int countFd() {
        String[] fds = new File("/proc/self/fd").list();
        // list() gives null when the directory cannot be read, hence -1.
        return fds == null ? -1 : fds.length;
    }
}
