/*
 * 轮询任务调度：加入的任务在 start 之后按各自的间隔在后台线程上执行（先等一个间隔），移除即停止；
 * 一次执行抛出的异常只记日志，不影响下一次
 */
package com.sankuai.ng.common.polling;

import com.sankuai.ng.common.log.Logger2;

import java.util.Map;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Singleton whose mutating methods are all synchronized. One daemon thread runs every task, so a
 * slow doAction delays the others.
 */
public final class PollingTaskManager {
    private static final String TAG = "PollingTaskManager";
    private static final PollingTaskManager INSTANCE = new PollingTaskManager();

    /**
     * Keyed by the task object. Values stay null for tasks added before start, until start
     * schedules them.
     */
    private final Map<BasePollingTask, ScheduledFuture<?>> tasks = new HashMap<>();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "polling-task");
            // A daemon thread, so the scheduler does not keep the process alive on its own.
            thread.setDaemon(true);
            return thread;
        }
    });
    private volatile boolean started;

    private PollingTaskManager() {
    }

    public static PollingTaskManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addTask(BasePollingTask task) {
        // Adding a task that is already present is ignored, so it is never scheduled twice.
        if (task == null || tasks.containsKey(task)) {
            return;
        }
        tasks.put(task, schedule(task));
    }

    public synchronized void removeTask(BasePollingTask task) {
        if (task == null) {
            return;
        }
        ScheduledFuture<?> future = tasks.remove(task);
        if (future != null) {
            // cancel(false) lets a run already in progress finish and stops only later runs. A
            // task removed before start has a null future, so nothing is cancelled.
            future.cancel(false);
        }
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        // Schedules every task added earlier. Tasks added after this point are scheduled directly
        // by addTask.
        for (Map.Entry<BasePollingTask, ScheduledFuture<?>> entry : tasks.entrySet()) {
            entry.setValue(schedule(entry.getKey()));
        }
    }

    /**
     * start 之前加入的任务先占位，start 时再排进调度
     */
    private ScheduledFuture<?> schedule(final BasePollingTask task) {
        if (!started) {
            return null;
        }
        Runnable action = new Runnable() {
            @Override
            public void run() {
                try {
                    task.doAction();
                } catch (Exception e) {
                    Logger2.error(TAG, "polling task " + task.getTag() + " failed", e);
                }
            }
        };
        // Intervals of zero or below become 1 ms; for example, getInterval() of 0 runs after 1 ms.
        // The first run also waits one interval.
        long interval = Math.max(1L, task.getInterval());
        if (task.isPolling()) {
            // Fixed delay: each wait starts after doAction returns, so a 5000 ms task that takes
            // 200 ms repeats about every 5200 ms.
            return executor.scheduleWithFixedDelay(action, interval, interval, TimeUnit.MILLISECONDS);
        }
        return executor.schedule(action, interval, TimeUnit.MILLISECONDS);
    }
}
