/*
 * Static helpers for the scheduler: ordering of tasks, an assertion that the caller is on the main
 * thread, a push-process check and a message-queue idle check.
 */
package com.meituan.android.aurora;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.sankuai.common.utils.ProcessUtils;

class TaskUtils {
    /**
     * compare two AuroraTask's priority.
     *
     * @param task1 first task
     * @param task2 second task
     * @return negative if task1 runs earlier, positive if task2 runs earlier, zero if equal.
     */
    public static int compareTasks(@NonNull AuroraTask task1, @NonNull AuroraTask task2) {
        // Higher priority sorts first: priorities 5 and 0 return -1, so task1 goes ahead. Equal
        // priorities fall back to the earlier enqueue time, and a full tie returns 0.
        if (task1.getPriority() < task2.getPriority()) {
            return 1;
        } else if (task1.getPriority() > task2.getPriority()) {
            return -1;
        } else {
            if (task1.getEnqueueTime() < task2.getEnqueueTime()) {
                return -1;
            } else if (task1.getEnqueueTime() > task2.getEnqueueTime()) {
                return 1;
            }
        }
        return 0;
    }

    public static void checkMainThread() {
        // Compares the current thread with the main Looper's thread and throws if they differ.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new RuntimeException(
                    "AuroraAnchorsManager#start should be invoke on MainThread!");
        }
    }

    public static boolean isPushProcess(Context context) {
        return ProcessUtils.isInProcess(context, ":dppushservice");
    }

    public static boolean isQueueIdle() {
        boolean isIdle;
        // From API 23 the current thread's MessageQueue reports whether it is idle directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isIdle = Looper.myQueue().isIdle();
        } else {
            if (AuroraConfig.getHandler().sendEmptyMessage(0)) {
                isIdle = false;
            } else {
                isIdle = true;
            }
        }
        return isIdle;
    }
}
