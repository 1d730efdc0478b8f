/*
 * Keeps the most recently set top Activity behind a volatile weak reference and offers several
 * alias getters that all read it. The weak reference lets a finished Activity be collected, so the
 * Activity getters can return null, while the Context getters fall back to the application context
 * from AppContext.
 */
package com.sankuai.ng.common.utils;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * 记录当前在前台的 Activity（由 Activity 生命周期回调经 setTopActivity 更新，弱引用持有）
 */
public final class ActivityUtils {

    /**
     * Starts as an empty reference, so getTopActivity returns null until the first set.
     */
    private static volatile WeakReference<Activity> topActivity = new WeakReference<>(null);

    private ActivityUtils() {
    }

    public static void setTopActivity(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    public static Activity getTopActivity() {
        return topActivity.get();
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    public static Activity currentActivity() {
        return getTopActivity();
    }

    /**
     * 前台 Activity；没有时用应用 Context
     */
    public static Context getTopContext() {
        Activity activity = getTopActivity();
        return activity != null ? activity : AppContext.getContext();
    }

    public static Context getContext() {
        return getTopContext();
    }

    public static Context currentContext() {
        return getTopContext();
    }
}
