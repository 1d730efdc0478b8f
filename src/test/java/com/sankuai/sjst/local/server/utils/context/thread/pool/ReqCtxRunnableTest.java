/*
 * Checks that a `ReqCtxRunnable` whose task throws passes the exception to its caller, and that
 * the worker thread then holds no trace context. The test thread sets `"trace-1"` before wrapping,
 * and a fresh thread runs the wrapper.
 */
package com.sankuai.sjst.local.server.utils.context.thread.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;

/**
 * 线程池任务包装：任务结束后工作线程恢复自己的请求上下文
 */
public class ReqCtxRunnableTest {

    @After
    public void tearDown() {
        // The test thread's own context is set during the test and must not leak into later tests.
        MDCTraceContext.set(null);
    }

    @Test
    public void workerDropsSubmitterContextWhenTaskThrows() throws Exception {
        MDCTraceContext.set("trace-1");
        final ReqCtxRunnable task = ReqCtxRunnable.get(() -> {
            throw new IllegalStateException("fail");
        });
        // An array, because the lambda can only capture effectively final locals. Slot 0 records
        // the exception and slot 1 the worker's context after the run.
        final String[] seen = new String[2];
        Thread worker = new Thread(() -> {
            try {
                task.run();
            } catch (IllegalStateException expected) {
                seen[0] = "thrown";
            }
            seen[1] = MDCTraceContext.get();
        });
        worker.start();
        // `join` also makes the worker's writes to `seen` visible to the test thread.
        worker.join();

        assertEquals("thrown", seen[0]);
        // A fresh thread had no context before the task, so it must end with none.
        assertNull(seen[1]);
    }
}
