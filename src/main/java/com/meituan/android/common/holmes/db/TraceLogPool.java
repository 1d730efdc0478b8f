/*
 * Keeps one process-wide, lock-free pool of TraceLog objects so callers can reuse instances
 * instead of allocating new ones. obtain takes a pooled object and overwrites its method, thread,
 * process and version fields, or builds a fresh one when the pool is empty. recycle and recycleAll
 * put objects back, and clear empties the pool. A separate atomic counter tracks the pool size and
 * is adjusted next to every add, removal and clear.
 */
package com.meituan.android.common.holmes.db;

import android.support.annotation.NonNull;

import com.meituan.android.common.holmes.bean.TraceLog;

import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class TraceLogPool {

    public static final int MAX_POOL_SIZE = 1000;

    private ConcurrentLinkedQueue<TraceLog> pool = new ConcurrentLinkedQueue<>();

    private AtomicInteger poolCount = new AtomicInteger(0);

    /**
     * Read once when the singleton is built, so every log from this pool carries the same process
     * id.
     */
    private int processId = android.os.Process.myPid();

    public static TraceLogPool getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public TraceLog obtain(@NonNull String methodNumber, @NonNull Thread thread, String versionName) {
        TraceLog traceLog = pool.poll();
        if (traceLog != null) {
            traceLog.methodNumber = methodNumber;
            traceLog.threadName = thread.getName();
            traceLog.threadId = thread.getId();
            traceLog.processId = processId;
            traceLog.versionName = versionName;
            // Keeps the counter in step with the object just removed from the queue.
            poolCount.decrementAndGet();
            return traceLog;
        }
        return newLog(methodNumber, thread, versionName);
    }

    private TraceLog newLog(@NonNull String methodNumber, @NonNull Thread thread, String versionName) {
        return new TraceLog(methodNumber, versionName, processId, thread.getId(), thread.getName());
    }

    public void recycle(TraceLog traceLog) {
        if (null == traceLog) {
            return;
        }
        // The check is strictly greater-than, so a count of 1000 still passes and rises to 1001,
        // and only later calls are dropped.
        if (poolCount.get() > MAX_POOL_SIZE) {
            return;
        }
        poolCount.incrementAndGet();
        pool.add(traceLog);
    }

    public void recycleAll(Collection<TraceLog> traceLogs) {
        if (null == traceLogs || traceLogs.isEmpty()) {
            return;
        }
        // Only the current count is checked, not the incoming size: with 990 pooled, a batch of
        // 500 is fully added and the count becomes 1490.
        if (poolCount.get() > MAX_POOL_SIZE) {
            return;
        }
        poolCount.addAndGet(traceLogs.size());
        pool.addAll(traceLogs);
    }

    public void clear() {
        pool.clear();
        poolCount.set(0);
    }

    /**
     * Holder class loads only on the first getInstance call, and class initialization builds the
     * single instance once.
     */
    private static class InstanceHolder {
        private static final TraceLogPool INSTANCE = new TraceLogPool();
    }
}
