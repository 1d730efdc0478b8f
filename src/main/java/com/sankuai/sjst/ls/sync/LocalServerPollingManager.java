/*
 * Static scheduler for the polling tasks. init() must run before start(): it rebuilds the shared
 * TASKS list from configuration, ordered by priority. start() creates one scheduled pool and
 * schedules each task with a positive period. doTaskImmediately() submits extra runs to the same
 * pool for dataSync tasks, and stop() shuts the pool down so start() can be called again. Every
 * run goes through Task.poll, which applies the isPolling and network checks and stops exceptions
 * from escaping.
 */
package com.sankuai.sjst.ls.sync;

import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.config.Polling;
import com.sankuai.sjst.local.server.config.config.PollingTaskConfig;
import com.sankuai.sjst.local.server.utils.BeanUtils;
import com.sankuai.sjst.ls.sync.event.SyncEvent;
import com.sankuai.sjst.rms.ls.common.cloud.NetUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 本地服务轮询任务管理：按 application.yml 的 polling.taskList 取任务（taskClass 即 bean 名），按优先级从小到大
 * 排好后以各自周期（毫秒）定时执行；任务 isPolling() 为假、或需要网络而当前离线时跳过该周期。
 * 数据变更事件发布时，需要同步数据（dataSync）的任务立即再执行一次；数据上传任务（AbstractDataSyncTask）只上传事件涉及的数据。
 */
public class LocalServerPollingManager {

    private static final Logger log = LoggerFactory.getLogger(LocalServerPollingManager.class);

    /**
     * Shared by all static methods, which are synchronized on the class. start() schedules the
     * Task objects present at that call.
     */
    private static final List<Task> TASKS = new ArrayList<>();

    private static ScheduledExecutorService executor;

    private LocalServerPollingManager() {
    }

    /**
     * 读取轮询配置并取得各任务实例；取不到的任务记日志后跳过
     */
    public static synchronized void init() {
        // Cleared first, so calling init again replaces the list instead of adding duplicates.
        TASKS.clear();
        Polling polling = AppProperties.getInstance().getPolling();
        if (polling == null || polling.getTaskList() == null) {
            return;
        }
        List<PollingTaskConfig> configs = new ArrayList<>(polling.getTaskList());
        // Collections.sort is stable, so tasks with equal priority keep their configuration order.
        Collections.sort(configs, new Comparator<PollingTaskConfig>() {
            @Override
            public int compare(PollingTaskConfig o1, PollingTaskConfig o2) {
                return Integer.compare(o1.getPriority(), o2.getPriority());
            }
        });
        for (PollingTaskConfig config : configs) {
            Object bean = BeanUtils.getBean(config.getTaskClass());
            // A null bean also fails instanceof, so a missing bean and a bean of the wrong type
            // are both logged and skipped.
            if (!(bean instanceof AbstractPollingTask)) {
                log.warn("polling task {} not found", config.getTaskClass());
                continue;
            }
            TASKS.add(new Task(config, (AbstractPollingTask) bean));
        }
    }

    /**
     * 启动定时执行；已启动时不再重复启动。周期不大于 0 的任务只在数据变更时执行
     */
    public static synchronized void start() {
        if (executor != null) {
            return;
        }
        // One thread per task, and at least one, so start before init still gets a usable pool.
        // Threads are named LS-polling-1, LS-polling-2 and so on, and are daemon threads, so they
        // do not keep the JVM alive.
        executor = Executors.newScheduledThreadPool(Math.max(1, TASKS.size()), new ThreadFactory() {
            private final AtomicInteger num = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "LS-polling-" + num.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
        for (final Task task : TASKS) {
            // Tasks with a period of 0 or less are never scheduled. They run only through
            // doTaskImmediately when marked dataSync.
            if (task.config.getPeriod() <= 0) {
                continue;
            }
            // Fixed delay with no initial delay: a 5000 ms task runs at once, then 5 s after each
            // run finishes, so runs of one task never overlap by schedule.
            executor.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    task.poll();
                }
            }, 0, task.config.getPeriod(), TimeUnit.MILLISECONDS);
        }
        log.info("polling started, {} tasks", TASKS.size());
    }

    public static synchronized void stop() {
        if (executor != null) {
            // shutdownNow interrupts running tasks and drops queued immediate runs. Clearing the
            // field lets start() build a new pool, which reuses the current TASKS.
            executor.shutdownNow();
            executor = null;
        }
    }

    /**
     * 数据变更后立即执行一次需要同步数据的任务；未启动时不执行
     */
    public static synchronized void doTaskImmediately(final SyncEvent event) {
        if (executor == null) {
            return;
        }
        for (final Task task : TASKS) {
            // Only tasks with dataSync set are triggered. Tasks that are not AbstractDataSyncTask
            // run their full doAction.
            if (task.config.isDataSync()) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        task.poll(event);
                    }
                });
            }
        }
    }

    /**
     * Pairs a configuration with its task instance. The instance monitor serialises the scheduled
     * and immediate runs of that task.
     */
    private static class Task {

        private final PollingTaskConfig config;

        private final AbstractPollingTask task;

        Task(PollingTaskConfig config, AbstractPollingTask task) {
            this.config = config;
            this.task = task;
        }

        /**
         * 同一任务的定时执行与即时执行不并发
         */
        synchronized void poll() {
            poll(null);
        }

        /**
         * 由数据变更事件触发时，数据上传任务只上传事件涉及的数据
         */
        synchronized void poll(SyncEvent event) {
            // Catching Throwable keeps the fixed-delay schedule alive: an exception escaping a
            // scheduled Runnable would cancel its later executions.
            try {
                if (!task.isPolling()) {
                    return;
                }
                // Tasks that need the network skip the whole run, including any download, while
                // NetUtil reports offline.
                if (config.isNeedNetwork() && !NetUtil.isOnlineWithCache()) {
                    return;
                }
                // A scheduled run passes a null event and always does the full periodic action.
                if (event != null && task instanceof AbstractDataSyncTask) {
                    ((AbstractDataSyncTask<?, ?>) task).doAction(event);
                } else {
                    task.doAction();
                }
            } catch (Throwable e) {
                log.error("polling task {} fail", config.getTaskClass(), e);
            }
        }
    }
}
