/*
 * Wraps a Callable so it runs on a worker thread with the thread contexts and trace id of the
 * thread that wrapped it. The snapshot is taken when the wrapper is constructed. call installs the
 * snapshot, runs the task, then restores both the previous contexts and the previous MDC trace id,
 * even when the task throws.
 */
package com.sankuai.sjst.local.server.utils.context.thread.pool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;

/**
 * Callable 包装 赋值请求上下文用于异步继承
 */
public class ReqCtxCallable<V> implements Callable<V> {

    private static final Logger LOGGER = LoggerFactory.getLogger(ReqCtxCallable.class);

    // 生成这个 Callable 时候拿到当时的线程变量
    private final Map<Class<?>, Object> originThreadCtx = ThreadContext.getAllThreadCtx();
    private final String originThreadName = Thread.currentThread().getName();

    private final Callable<V> callable;

    private ReqCtxCallable(Callable<V> callable) {
        this.callable = callable;
    }

    /**
     * 在子线程执行过程中，将原线程的变量备份起来，设置成当前线程的变量，运行完毕后再恢复
     */
    @Override
    public V call() throws Exception {
        long b = System.currentTimeMillis();
        // The snapshot must be installed first, because MDCTraceContext.get below then reads the
        // captured trace id rather than the worker's own.
        Map<Class<?>, Object> backUpMap = ThreadContext.backupAndSetContextInWhole(originThreadCtx);
        String backUpTraceId = MDC.get("traceId");
        try {
            // Copies the trace id into the MDC so log lines from the task carry it; if none was
            // captured, the MDC is left unchanged until the call ends.
            if (MDCTraceContext.get() != null) {
                MDC.put("traceId", MDCTraceContext.get());
            }
            V v = callable.call();
            // The elapsed time since call began is printed only when the task returns normally.
            System.out.println("----" + (System.currentTimeMillis() - b));
            return v;
        } finally {
            if (backUpTraceId != null) {
                MDC.put("traceId", backUpTraceId);
            } else {
                MDC.remove("traceId");
            }
            ThreadContext.restoreBackupInWhole(backUpMap);
        }
    }

    /**
     * Returns null for null and returns an already-wrapped task unchanged, so wrapping twice keeps
     * the first snapshot.
     */
    public static <T> ReqCtxCallable<T> get(Callable<T> callable) {
        return callable == null ? null : (callable instanceof ReqCtxCallable ? (ReqCtxCallable<T>) callable : new ReqCtxCallable<>(callable));
    }

    /**
     * A null collection gives an immutable empty list, and null elements become null entries.
     */
    public static <T> List<ReqCtxCallable<T>> gets(Collection<? extends Callable<T>> tasks) {
        List<ReqCtxCallable<T>> list;
        if (tasks == null) {
            list = Collections.emptyList();
        } else {
            list = new ArrayList<>();

            for (Callable<T> c : tasks) {
                list.add(get(c));
            }
        }
        return list;
    }
}
