package com.meituan.crashreporter.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 替身（stand-in for the crash reporter SDK's TaskScheduler）：一个后台守护线程，start 之后执行
 * post 来的任务和定期任务；一件任务抛出的异常不影响后面的任务。
 */
public class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();
    private ScheduledExecutorService executor;

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        if (executor != null) {
            return;
        }
        executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "crash-reporter");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public synchronized void post(Task task) {
        if (executor != null) {
            executor.execute(wrap(task));
        }
    }

    public synchronized void schedule(Task task, long delay, long period) {
        if (executor != null) {
            executor.scheduleAtFixedRate(wrap(task), delay, period, TimeUnit.MILLISECONDS);
        }
    }

    private static Runnable wrap(final Task task) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Throwable ignore) {
                }
            }
        };
    }
}
