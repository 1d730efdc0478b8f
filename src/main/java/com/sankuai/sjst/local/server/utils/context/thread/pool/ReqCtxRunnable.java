/*
 * Runnable counterpart of ReqCtxCallable. It captures all registered thread contexts at
 * construction. run installs them around the task, then restores the worker's previous contexts
 * and MDC trace id.
 */
package com.sankuai.sjst.local.server.utils.context.thread.pool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;

/**
 * Runnable 包装 赋值请求上下文用于异步继承
 */
public class ReqCtxRunnable implements Runnable {

    private static final Logger LOGGER = LoggerFactory.getLogger(ReqCtxCallable.class);

    // 生成这个 Runnable 时候拿到当时的线程变量
    private final Map<Class<?>, Object> originThreadCtx = ThreadContext.getAllThreadCtx();
    private final String originThreadName = Thread.currentThread().getName();

    private final Runnable runnable;

    private ReqCtxRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    /**
     * 在子线程执行过程中，将原线程的变量备份起来，设置成当前线程的变量，运行完毕后再恢复
     */
    @Override
    public void run() {
        // Returns the worker's values for every key in the snapshot, so the finally block can put
        // them back.
        Map<Class<?>, Object> backUpMap = ThreadContext.backupAndSetContextInWhole(originThreadCtx);
        String backUpTraceId = MDC.get("traceId");
        try {
            if (MDCTraceContext.get() != null) {
                MDC.put("traceId", MDCTraceContext.get());
            }
            runnable.run();
        } finally {
            // The trace id that was present before the task is restored; if there was none, the
            // key is removed. This keeps the task's trace id out of later, unrelated tasks on a
            // pooled thread.
            if (backUpTraceId != null) {
                MDC.put("traceId", backUpTraceId);
            } else {
                MDC.remove("traceId");
            }
            ThreadContext.restoreBackupInWhole(backUpMap);
        }
    }

    /**
     * Null stays null and an existing ReqCtxRunnable is reused, which keeps the context captured
     * when it was first wrapped.
     */
    public static ReqCtxRunnable get(Runnable runnable) {
        return runnable == null ? null : (runnable instanceof ReqCtxRunnable ? (ReqCtxRunnable) runnable : new ReqCtxRunnable(runnable));
    }

    /**
     * A null collection maps to an immutable empty list, and null elements become null entries.
     */
    public static List<ReqCtxRunnable> gets(Collection<? extends Runnable> tasks) {
        List<ReqCtxRunnable> list;
        if (tasks == null) {
            list = Collections.emptyList();
        } else {
            list = new ArrayList<>();

            for (Runnable r : tasks) {
                list.add(get(r));
            }
        }
        return list;
    }
}
