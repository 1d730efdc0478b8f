/*
 * Holds the current thread's trace id in a ThreadContext registered under String.class, so context
 * snapshots carry it to worker threads.
 */
package com.sankuai.sjst.local.server.utils.context.thread.pool;

/**
 * 贯穿整个请求 全异步
 */

public class MDCTraceContext {

    private static final ThreadContext<String> TRACE_ID = ThreadContext.newInstance(String.class);

    public static void set(String traceId) {
        TRACE_ID.set(traceId);
    }

    public static String get() {
        return TRACE_ID.get();
    }

}
