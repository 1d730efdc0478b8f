/*
 * Counts started activities through lifecycle callbacks and treats a count of zero as background.
 * When an activity stops, draw and pre-draw observers are added to its decor view. While the count
 * is zero, the pre-draw observer cancels draw passes if the remote flag disableBackgroundDraw is
 * set. Both observers are removed on that activity's next start or on its destroy. Separately,
 * onTrimMemory calls AppContext.fixAndroid5xSo under a set of conditions, and being in the
 * background is one of them. install must run once with the Application before any of this
 * applies.
 */
package com.sankuai.erp.waiter.init.crash;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.sankuai.erp.base.service.utils.AppContext;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.common.CommonUtils;
import com.sankuai.erp.waiter.common.flavor.FlavorChecker;
import com.sankuai.ng.business.common.horn.HornConfigCenter;
import com.sankuai.ng.common.log.Logger2;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * 修复android 5.0/5.1 可能存在的hwui crash
 */
public class HwuiCrashFixer2 implements ComponentCallbacks2 {

    public static final String LOG_TAG = "FixHwuiCrashMeituan";
    /**
     * Shared between the lifecycle callbacks, onTrimMemory and every ViewDrawObserver; zero means
     * no activity is between onStart and onStop.
     */
    public static int startedActivityCount = 0;

    /**
     * Post-increment, so the value returned is the count before the change: from 0 it returns 0
     * and leaves 1. The callers ignore it.
     */
    public static int incrementStartedCount() {
        return startedActivityCount++;
    }

    /**
     * Also returns the count before the change: from 1 it returns 1 and leaves 0, which turns
     * isInBackground true.
     */
    public static int decrementStartedCount() {
        return startedActivityCount--;
    }

    public static boolean isInBackground() {
        return hasNoStartedActivity();
    }

    public static HwuiCrashFixer2 getInstance() {
        return SingletonHolder.getInstance();
    }

    private HwuiCrashFixer2() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // do nothing
    }

    @Override
    public void onLowMemory() {
        // do nothing
    }

    public void install(Application application) {
        application.registerComponentCallbacks(this);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            // Keys are held weakly, so an activity that is collected without a final detach drops
            // out of both maps. The stored observers are the exact instances needed to unregister
            // them.
            public WeakHashMap<Activity, ViewTreeObserver.OnDrawListener> drawListeners = new WeakHashMap<>();
            public WeakHashMap<Activity, ViewTreeObserver.OnPreDrawListener> preDrawListeners = new WeakHashMap<>();

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // do nothing
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // no Started => Started
                incrementStartedCount();
                // Removes observers left from the last stop so a returning activity draws
                // normally; on the first start the maps have no entry and nothing happens.
                detachListeners(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // do nothing
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // do nothing
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Started => no Started
                decrementStartedCount();

                try {
                    // peekDecorView returns null instead of creating the decor view, so an
                    // activity whose window was never set up gets no observers.
                    View decorView = activity.getWindow().peekDecorView();
                    if (null != decorView) {
                        // Two separate instances of the same class, one per listener type, each
                        // kept in its own map so detachListeners can unregister exactly what was
                        // added here.
                        ViewDrawObserver drawObserver = new ViewDrawObserver(application, decorView);
                        decorView.getViewTreeObserver().addOnDrawListener(drawObserver);
                        drawListeners.put(activity, drawObserver);

                        ViewDrawObserver preDrawObserver = new ViewDrawObserver(application, decorView);
                        decorView.getViewTreeObserver().addOnPreDrawListener(preDrawObserver);
                        preDrawListeners.put(activity, preDrawObserver);
                    }
                } catch (Throwable t) {
                    // ignore
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                // do nothing
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Covers an activity that is stopped and then destroyed without starting again,
                // whose observers no start has detached.
                detachListeners(activity);
            }

            // Each entry leaves its map before the view is touched, so even if the decor view is
            // gone and the removal throws, the map no longer holds it.
            private void detachListeners(Activity activity) {
                ViewTreeObserver.OnDrawListener remove = drawListeners.remove(activity);
                if (remove != null) {
                    try {
                        activity.getWindow().peekDecorView().getViewTreeObserver().removeOnDrawListener(remove);
                    } catch (Throwable ignored) {

                    }
                }

                ViewTreeObserver.OnPreDrawListener removePre = preDrawListeners.remove(activity);
                if (removePre != null) {
                    try {
                        activity.getWindow().peekDecorView().getViewTreeObserver().removeOnPreDrawListener(removePre);
                    } catch (Throwable ignored) {

                    }
                }
            }
        });
    }

    private static boolean hasNoStartedActivity() {
        return startedActivityCount == 0;
    }

    @Override
    public void onTrimMemory(int level) {
        // All five must hold: standard flavor, API 21 or 22, no started activity, level
        // TRIM_MEMORY_COMPLETE, and the remote isFixAndroid5xSo flag, which short-circuit
        // evaluation reads last.
        if (FlavorChecker.isStandardFlavor() && isAndroid5x() && hasNoStartedActivity() &&
                level == TRIM_MEMORY_COMPLETE && HornConfigCenter.getInstance().businessConfig.isFixAndroid5xSo) {
            // Exceptions are logged and not rethrown, so a failing fix never escapes the trim
            // callback.
            try {
                AppContext.fixAndroid5xSo();
                Log.d(LOG_TAG, "execute android 5.x FixAndroid5xSo");
            } catch (Exception e) {
                LoganLogger.logException(LOG_TAG, e);
            }
        }
    }

    private boolean isAndroid5x() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    private static class SingletonHolder {

        public static final HwuiCrashFixer2 INSTANCE = new HwuiCrashFixer2();

        public SingletonHolder() {
        }

        public static HwuiCrashFixer2 getInstance() {
            return INSTANCE;
        }

    }

    static class ViewDrawObserver implements ViewTreeObserver.OnDrawListener, ViewTreeObserver.OnPreDrawListener {
        public Application application;
        /**
         * The decor view is held weakly; once it is collected both callbacks skip their logging,
         * though onPreDraw still decides from the count and flag alone.
         */
        public WeakReference<View> viewRef;

        public ViewDrawObserver(Application application, View view) {
            this.application = application;
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onDraw() {
            if (isInBackground()) {
                View view = viewRef.get();
                if (view != null && CommonUtils.isDebugBuild()) {
                    Log.d(LOG_TAG, "drawing view " + view + " for activity " + view.getContext());
                }
            }
        }

        @Override
        public boolean onPreDraw() {
            // Returning false from onPreDraw cancels the current draw pass, so with the flag set a
            // backgrounded window skips every draw until an activity starts or the observer is
            // detached.
            if (isInBackground() && HornConfigCenter.getInstance().businessConfig.disableBackgroundDraw) {
                View view = viewRef.get();
                if (view != null) {
                    Context context = view.getContext();
                    if (context != null) {
                        try {
                            String name = context.getClass().getSimpleName();
                            Log.d(LOG_TAG, "disable draw view " + view + " for activity " + name);
                        } catch (Exception e) {
                            Logger2.logException(LOG_TAG, e);
                        }
                    }
                }
                return false;
            }
            return true;
        }
    }

}
