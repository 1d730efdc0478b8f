/*
 * Singleton that forwards tag registrations to AuroraConfig and runs AuroraTasks on the main
 * thread. runTask rejects null, schedules the task, and then reports the index to AuroraConfig.
 */
package com.meituan.android.aurora;

import android.support.annotation.MainThread;

import java.util.List;

class TaskScheduler {
    private static volatile TaskScheduler sInstance = null;

    private TaskScheduler() {
    }

    /**
     * 获取实例
     */
    static synchronized TaskScheduler getInstance() {
        if (sInstance == null) {
            synchronized (TaskScheduler.class) {
                if (sInstance == null) {
                    sInstance = new TaskScheduler();
                }
            }
        }
        return sInstance;
    }

    /**
     * 添加标签
     *
     * @param index 级别
     * @param tag   标签
     */
    TaskScheduler addTag(int index, String tag) {
        AuroraConfig.addTag(index, tag);
        return this;
    }

    TaskScheduler addTags(int index, List<String> tags) {
        AuroraConfig.addTags(index, tags);
        return this;
    }

    /**
     * 执行AuroraTask
     */
    @MainThread
    synchronized void runTask(int index, AuroraTask task) {
        TaskUtils.checkMainThread();
        // A null task throws a RuntimeException instead of being skipped.
        if (task == null) {
            throw new RuntimeException("can no run a task that was null !");
        }
        task.schedule();
        // Every index except -2 is reported: index -1 or 3 calls onTaskScheduled, while -2 skips
        // it.
        if (-2 != index) {
            AuroraConfig.onTaskScheduled(index);
        }
    }
}
