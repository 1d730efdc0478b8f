/*
 * Keeps ConnectLocalServerManager's connecting flag in step with the activity coming to the front.
 * On create, start and resume, the flag becomes true if that activity is
 * ConnectLocalServerActivity and false for any other; the environment's excluded activity leaves
 * it untouched. Pause, stop and destroy do nothing, so the flag follows the last activity brought
 * forward. Leaving the connect screen for another screen sets false, and returning to it sets true
 * again. AccountComponent.init calls register during its one-time setup.
 */
package com.sankuai.ng.account.waiter.init;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.sankuai.ng.account.waiter.connect.ConnectLocalServerActivity;
import com.sankuai.ng.account.waiter.connect.ConnectLocalServerManager;
import com.sankuai.ng.common.utils.AppContext;

/**
 * Registers activity lifecycle callbacks that update the connecting state of
 * `ConnectLocalServerManager` whenever an activity is created, started or resumed.
 */
public final class ActivityLifecycleTracker {

    /**
     * One shared callbacks object, created on the first register and reused afterwards.
     */
    private static LifecycleCallbacks lifecycleCallbacks;

    private ActivityLifecycleTracker() {}

    /**
     * Registers the global application lifecycle callbacks hook.
     */
    public static void register() {
        // Removing it before adding it again means repeated register calls never leave it
        // registered twice.
        if (lifecycleCallbacks != null) {
            getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new LifecycleCallbacks();
        }
        getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    private static Application getApplication() {
        // The cast requires AppContext.getContext() to return the Application object.
        return ((Application) AppContext.getContext());
    }

    static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // The excluded class is read from AccountComponent's environment on every callback, so
            // these callbacks rely on getEnvironment() returning an environment.
            if (activity.getClass() == AccountComponent.getInstance().getEnvironment().getExcludedActivity()) {
                return;
            }
            // Compares exact classes, so a subclass of ConnectLocalServerActivity counts as
            // another activity and sets the flag to false.
            ConnectLocalServerManager.getInstance().setConnecting(activity.getClass() == ConnectLocalServerActivity.class);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (activity.getClass() == AccountComponent.getInstance().getEnvironment().getExcludedActivity()) {
                return;
            }
            ConnectLocalServerManager.getInstance().setConnecting(activity.getClass() == ConnectLocalServerActivity.class);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (activity.getClass() == AccountComponent.getInstance().getEnvironment().getExcludedActivity()) {
                return;
            }
            ConnectLocalServerManager.getInstance().setConnecting(activity.getClass() == ConnectLocalServerActivity.class);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // No-op
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // No-op
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            // No-op
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // No-op
        }
    }
}
