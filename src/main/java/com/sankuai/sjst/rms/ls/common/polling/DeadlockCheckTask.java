/*
 * Polls the JVM for deadlocked threads and logs their stacks the first time any are found. Each
 * doAction call asks the thread MX bean for deadlocked thread ids and turns them into a list. If
 * the list is not empty and nothing was reported before, it logs one error per matching live
 * thread and sets findLock, so later polls check but stay silent.
 */
package com.sankuai.sjst.rms.ls.common.polling;

import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.ls.sync.AbstractPollingTask;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 死锁检测线程，若存在死锁，则仅第一次打印详细堆栈信息，后续死锁信息将不再打印
 */
@Slf4j
@Singleton
public class DeadlockCheckTask extends AbstractPollingTask {

    /**
     * Set once and never reset, so after the first report no further deadlocks are logged, even
     * new ones.
     */
    private boolean findLock = false;

    private final ThreadMXBean bean;

    @Inject
    public DeadlockCheckTask() {
        bean = ManagementFactory.getThreadMXBean();
        log.info("[DeadlockCheckTask] 初始化死锁检测线程完成");
    }

    @Override
    public void doAction() {
        List<Long> deadlockThreadIds = findDeadlock();
        if (!CollectionUtils.isEmpty(deadlockThreadIds) && !findLock) {
            log.info("[DeadlockCheckTask] 发现死锁，开始打印死锁线程堆栈信息.");
            printDeadlockStack(deadlockThreadIds);
            log.info("[DeadlockCheckTask] 后续死锁信息将不再打印.");
            findLock = true;
        }
    }

    private List<Long> findDeadlock() {
        long[] deadlockThreadIds;
        // findDeadlockedThreads also covers ownable synchronizers such as ReentrantLock; the
        // fallback sees only monitor (synchronized) deadlocks.
        if (bean.isSynchronizerUsageSupported()) {
            deadlockThreadIds = bean.findDeadlockedThreads();
        } else {
            deadlockThreadIds = bean.findMonitorDeadlockedThreads();
        }
        List<Long> deadlockThreadIdList;
        // Both bean methods return null, not an empty array, when no thread is deadlocked.
        if (deadlockThreadIds == null) {
            deadlockThreadIdList = CollectionUtils.EMPTY_LIST;
        } else {
            deadlockThreadIdList = new ArrayList<>(deadlockThreadIds.length);
            for (long deadlockThreadId: deadlockThreadIds) {
                deadlockThreadIdList.add(deadlockThreadId);
            }
        }
        return deadlockThreadIdList;
    }

    private void printDeadlockStack(List<Long> deadlockThreadIds) {
        Map<Thread, StackTraceElement[]> traceMap = Thread.getAllStackTraces();
        for (Map.Entry<Thread, StackTraceElement[]> entry: traceMap.entrySet()) {
            Thread thread = entry.getKey();
            long threadId = entry.getKey().getId();
            if (deadlockThreadIds.contains(threadId)) {
                // The Exception is never thrown; it only carries the deadlocked thread's stack, so
                // the logger prints it as a trace.
                Exception exception = new Exception("出现死锁，线程名：" + thread.getName());
                exception.setStackTrace(entry.getValue());
                log.error("{}", exception.getMessage(), exception);
            }
        }
    }
}
