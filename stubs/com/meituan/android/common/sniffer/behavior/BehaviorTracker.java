package com.meituan.android.common.sniffer.behavior;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the sniffer SDK's behaviour tracker (not in the tree): follows the activities of
 * the app, keeps the last pages and clicked view ids, and tells its listeners about page and
 * foreground changes.
 */
public class BehaviorTracker implements Application.ActivityLifecycleCallbacks {

    private static final int MAX_TRACKED = 10;

    private final LinkedList<String> pages = new LinkedList<>();
    private final LinkedList<String> clicks = new LinkedList<>();
    private final List<ActivityLifecycleListener> lifecycleListeners = new CopyOnWriteArrayList<>();
    private final List<BehaviorListener> foregroundCallbacks = new CopyOnWriteArrayList<>();
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private String currentPage;
    private int startedCount;

    public BehaviorTracker(Context context) {
        Context app = context.getApplicationContext();
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(this);
        }
    }

    public void addLifecycleListener(ActivityLifecycleListener listener) {
        lifecycleListeners.add(listener);
    }

    public void addForegroundCallback(BehaviorListener listener) {
        foregroundCallbacks.add(listener);
    }

    public synchronized String getCurrentPage() {
        return currentPage;
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public synchronized List<String> getTrackedPages() {
        return new ArrayList<>(pages);
    }

    public synchronized List<String> getTrackedClicks() {
        return new ArrayList<>(clicks);
    }

    public void trackClick(int viewId) {
        trackClickName(String.valueOf(viewId));
    }

    public synchronized void trackClickName(String name) {
        add(clicks, name);
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    public boolean isBackground() {
        return startedCount <= 0;
    }

    private static void add(LinkedList<String> list, String value) {
        list.addLast(value);
        if (list.size() > MAX_TRACKED) {
            list.removeFirst();
        }
    }

    private static String name(Activity activity) {
        return activity.getClass().getName();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (ActivityLifecycleListener l : lifecycleListeners) {
            l.onPageCreate(name(activity), activity.hashCode(), savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            foregroundChanged(true);
        }
        for (ActivityLifecycleListener l : lifecycleListeners) {
            l.onPageStart(name(activity), activity.hashCode());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        synchronized (this) {
            currentPage = name(activity);
            add(pages, currentPage);
        }
        for (ActivityLifecycleListener l : lifecycleListeners) {
            l.onPageResume(name(activity), activity.hashCode());
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityLifecycleListener l : lifecycleListeners) {
            l.onPageLeave(name(activity), activity.hashCode());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        for (ActivityLifecycleListener l : lifecycleListeners) {
            l.onPageStop(name(activity), activity.hashCode());
        }
        if (startedCount == 0) {
            foregroundChanged(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (ActivityLifecycleListener l : lifecycleListeners) {
            l.onPageSaveInstanceState(name(activity), activity.hashCode(), outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ActivityLifecycleListener l : lifecycleListeners) {
            l.onPageDestroy(name(activity), activity.hashCode());
        }
    }

    private void foregroundChanged(boolean foreground) {
        for (BehaviorListener l : foregroundCallbacks) {
            l.onForegroundChanged(foreground);
        }
        for (ActivityLifecycleListener l : lifecycleListeners) {
            if (l instanceof AppStateListener) {
                ((AppStateListener) l).onAppStateChanged(!foreground);
                if (foreground) {
                    ((AppStateListener) l).onAppForeground();
                }
            }
        }
    }
}
