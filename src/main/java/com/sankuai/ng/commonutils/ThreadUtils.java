/*
 * Main-thread checks compare a thread id with the main Looper's thread, and delayed work is posted
 * to a new Handler bound to the main Looper.
 */
package com.sankuai.ng.commonutils;

import android.os.Handler;
import android.os.Looper;

/**
 * 线程工具：判断主线程、延时在主线程执行
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    /**
     * 不在 Android 进程中（如本地服务）时没有主线程，返回 false
     */
    public static boolean isMainThread(long threadId) {
        // Any Throwable from the Looper lookup yields false, so the check still answers where
        // Looper calls fail.
        try {
            Looper mainLooper = Looper.getMainLooper();
            return mainLooper != null && mainLooper.getThread().getId() == threadId;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isMainThread() {
        return isMainThread(Thread.currentThread().getId());
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
