/*
 * Keeps a weak reference to the latest Activity passed in, so it can be read later without keeping
 * that Activity alive.
 */
package com.sankuai.ng.common.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 弱引用持有当前Activity实例
 *
 */
public final class ActivityHolder {
    private static WeakReference<Activity> currentActivity;

    /**
     * 设置当前的Activity实例
     */
    public static void setCurrentActivity(Activity activity) {
        // A null or finishing activity clears the holder instead of being stored.
        if (activity != null && !activity.isFinishing()) {
            currentActivity = new WeakReference<>(activity);
        } else {
            currentActivity = null;
        }
    }

    /**
     * 获取当前的Activity实例
     */
    public static Activity getCurrentActivity() {
        // Returns null when nothing is held, the Activity was collected, or it began finishing
        // after being stored.
        if (currentActivity != null) {
            Activity activity = currentActivity.get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }
}
