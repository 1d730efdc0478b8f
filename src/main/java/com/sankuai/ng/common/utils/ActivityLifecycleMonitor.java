/*
 * Counts started Activities through application lifecycle callbacks to tell whether the app is in
 * the foreground, and notifies registered listeners when that state flips. register must be called
 * with the Application for the count to move at all. The listener list is guarded by synchronizing
 * on the list itself, both when changing it and when notifying.
 */
package com.sankuai.ng.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity生命周期监控，请在Application的onCreate中调用进行监控注册。
 */
public final class ActivityLifecycleMonitor {
    /**
     * Activity状态监听器
     */
    public interface ForegroundListener {
        void onForegroundChanged(boolean foreground);
    }

    /**
     * 正在运行的Activity数量
     */
    private static volatile int startedActivityCount = 0;
    private static List<ForegroundListener> listeners = new ArrayList<>();

    /**
     * 注册Activity生命周期监控
     */
    public static void register(Application application) {
        if (application == null) {
            throw new IllegalArgumentException("application == null");
        }
        // Each call adds another callbacks object that updates the same counter, so this should be
        // called once.
        application.registerActivityLifecycleCallbacks(new LifecycleCallbacks());
    }

    public static boolean isForeground() {
        return startedActivityCount > 0;
    }

    public static void addListener(ForegroundListener l) {
        if (l == null) {
            return;
        }
        synchronized (listeners) {
            // Duplicates are ignored, so each listener is told of a change at most once.
            if (!listeners.contains(l)) {
                listeners.add(l);
            }
        }
    }

    public static void removeListener(ForegroundListener l) {
        if (l == null) {
            return;
        }
        synchronized (listeners) {
            if (listeners.contains(l)) {
                listeners.remove(l);
            }
        }
    }

    private static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Post-increment tests the old value: only the 0 to 1 step, when the first Activity
            // starts, reports true.
            if (startedActivityCount++ == 0) {
                synchronized (listeners) {
                    // Listeners run while the list is locked and iterated, so onForegroundChanged
                    // must not call addListener or removeListener.
                    for (ForegroundListener l : listeners) {
                        l.onForegroundChanged(true);
                    }
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Pre-decrement tests the new value: only the drop back to 0, when the last started
            // Activity stops, reports false.
            if (--startedActivityCount == 0) {
                synchronized (listeners) {
                    for (ForegroundListener l : listeners) {
                        l.onForegroundChanged(false);
                    }
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
