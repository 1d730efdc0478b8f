/*
 * Gathers HTTP log fragments per thread and writes them as one Logger2.info entry on flush. Each
 * thread picks a mode with setAsyncMode. In the default sync mode, log appends to a
 * ThreadLocal list. In async mode, log and flush submit tasks to a scheduled executor, and those
 * tasks keep lists in threadBuffers keyed by thread id. The expected order is log calls, then
 * flush. The enabled flag is only stored and returned; log does not consult it.
 */
package com.sankuai.ng.common.network.log;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.threadpool.ThreadPools;
import com.sankuai.ng.commonutils.CollectionUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Network日志打印助手
 */
public final class HttpLogPrinter {

    private HttpLogPrinter() {
    }

    private static final String TAG = "HTTP|HttpLogPrinter";
    //异步log
    private static ScheduledExecutorService executor;

    //线程本地存储，独立buffer
    private static ThreadLocal<ArrayList<Object>> threadLocalBuffer;
    /**
     * Read and written only inside tasks submitted to executor, never directly by callers.
     */
    private static HashMap<Long, ArrayList<Object>> threadBuffers;

    /**
     * Starts false on every thread, so log buffers synchronously until setAsyncMode(true) is
     * called on that thread.
     */
    private static ThreadLocal<Boolean> threadAsync;

    private static boolean enabled;

    static {
        executor = ThreadPools.newScheduledExecutor(TAG);
        threadAsync = new ThreadLocal<Boolean>() {
            @Override
            protected Boolean initialValue() {
                return newFlag();
            }

            protected Boolean newFlag() {
                return false;
            }
        };
        threadLocalBuffer = new ThreadLocal<ArrayList<Object>>() {
            @Override
            protected ArrayList<Object> initialValue() {
                return newBuffer();
            }

            protected ArrayList<Object> newBuffer() {
                return new ArrayList<>();
            }
        };
        threadBuffers = new HashMap<>();
        enabled = false;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void setAsyncMode(boolean async) {
        threadAsync.set(async);
    }

    public static void log(Object... objects) {
        if (threadAsync.get()) {
            asyncLog(objects);
        } else {
            bufferLog(objects);
        }
    }

    public static void flush() {
        if (threadAsync.get()) {
            flushAsync();
        } else {
            flushBuffer();
        }
    }

    public static void reset() {
        if (threadAsync.get()) {
            disableThreadAsync();
        } else {
            // In async mode, reset only switches the thread back to sync mode; entries already
            // queued in threadBuffers stay.
            clearBuffer();
        }
    }

    private static void disableThreadAsync() {
        threadAsync.set(false);
    }

    private static void clearBuffer() {
        threadLocalBuffer.remove();
        // Installs a fresh empty list so the next print on this thread starts clean.
        threadLocalBuffer.set(new ArrayList<Object>());
    }

    private static void bufferLog(Object... objects) {
        if (objects == null || objects.length == 0) {
            return;
        }

        // Each log call is preceded by a "\n" marker, so log("a","b") then log("c") buffers
        // ["\n","a","b","\n","c"].
        threadLocalBuffer.get().add("\n");
        for (Object object : objects) {
            threadLocalBuffer.get().add(object);
        }
    }

    private static void asyncLog(final Object... objects) {
        // Captured on the calling thread because, inside run(), the current thread is an executor
        // thread.
        final long threadId = Thread.currentThread().getId();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<Object> buffer = threadBuffers.get(threadId);
                if (buffer == null) {
                    buffer = new ArrayList<>();
                    threadBuffers.put(threadId, buffer);
                }
                buffer.add("\n");
                buffer.addAll(Arrays.asList(objects));
                threadBuffers.put(threadId, buffer);
            }
        });
    }

    private static void flushBuffer() {
        //列表有内容的话
        ArrayList<Object> buffer = threadLocalBuffer.get();
        if (!CollectionUtils2.isEmpty(buffer)) {
            // The entries go to Logger2.info as a varargs array, one element per fragment.
            Logger2.info(TAG, buffer.toArray());
        }
        //处理完，必须进行清除
        clearBuffer();
    }

    private static void flushAsync() {
        final long threadId = Thread.currentThread().getId();
        // The caller returns to sync mode immediately, before the queued task writes out; later
        // prints on this thread go to the ThreadLocal list.
        disableThreadAsync();
        executor.execute(new Runnable() {

            @Override
            public void run() {
                ArrayList<Object> buffer = threadBuffers.get(threadId);
                if (CollectionUtils2.isEmpty(buffer)) {
                    return;
                }
                Logger2.info(TAG, buffer.toArray());
                threadBuffers.remove(threadId);
            }
        });
    }
}
