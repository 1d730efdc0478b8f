/*
 * Provides one shared worker pool plus main-thread posting for the media helpers. execute runs
 * work on a pool thread, while postToMain and postDelayed run it on the main looper. The single
 * instance is created on the first getInstance call through a holder class.
 */
package com.sankuai.titans.widget.media.utils;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.sankuai.android.jarvis.ExecutorFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor {
    private static final String THREAD_NAME_PREFIX = "titans-widget-thread";

    private final ExecutorService executor;

    private TaskExecutor() {
        // One core thread, at most two per processor, and idle extra threads end after 60 s. The
        // SynchronousQueue stores nothing, so each task needs a free or new thread. On 4
        // processors, at most 8 tasks run at once.
        executor = ExecutorFactory.newThreadPoolExecutor(THREAD_NAME_PREFIX, 1,
                Runtime.getRuntime().availableProcessors() * 2,
                60L,
                TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new ThreadFactory() {

                    private final AtomicInteger counter = new AtomicInteger(1);

                    @Override
                    public Thread newThread(@NonNull Runnable r) {
                        // Names come out as "titans-widget-thread1", "titans-widget-thread2", and
                        // so on, with no separator.
                        final Thread thread = new Thread(r, THREAD_NAME_PREFIX + counter.getAndIncrement());
                        thread.setPriority(Thread.NORM_PRIORITY);
                        return thread;
                    }
                });
    }

    public static TaskExecutor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * A task the pool rejects runs on a new thread of its own instead. Any other Throwable
     * thrown while handing the task over is swallowed, so that task never runs and the caller
     * gets no signal.
     */
    public void execute(Runnable runnable) {
        try {
            executor.execute(runnable);
        }catch (RejectedExecutionException rejected){
            new Thread(runnable, THREAD_NAME_PREFIX).start();
        }catch (Throwable ignored){
        }
    }

    public void postToMain(Runnable runnable) {
        postDelayed(runnable, 0);
    }

    public void postDelayed(Runnable runnable, long delay) {
        // A new Handler on the main looper is made per call. With a delay of 0 the runnable runs
        // on the next pass of the main loop.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(runnable, delay);
    }

    private static final class InstanceHolder {
        /**
         * The JVM initializes this holder once, on first access, so concurrent first calls still
         * get the same instance.
         */
        private static final TaskExecutor INSTANCE = new TaskExecutor();
    }
}
