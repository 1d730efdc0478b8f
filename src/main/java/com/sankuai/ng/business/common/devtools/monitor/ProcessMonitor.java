/*
 * Thin static wrappers: the thread count is Thread.activeCount for the calling thread's group, and
 * the file-handle count comes from FdMonitor.countFd.
 */
package com.sankuai.ng.business.common.devtools.monitor;

/**
 * 进程运行概况（崩溃附加信息用）：活动线程数与打开的文件句柄数
 */
public final class ProcessMonitor {

    private ProcessMonitor() {
    }

    public static int getActiveThreadCount() {
        return Thread.activeCount();
    }

    /**
     * 读不到 /proc/self/fd 时为 -1
     */
    public static int getFdCount() {
        return FdMonitor.countFd();
    }
}
