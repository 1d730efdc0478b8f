/*
 * Keeps a process-wide record of the most recently resumed Activity. One instance, built in the
 * static initializer, receives Android lifecycle callbacks once it is registered with the
 * Application. Only onActivityResumed changes state, storing the activity in a weak reference that
 * setCurrentActivity can also overwrite. getCurrentActivity reads that reference back, so callers
 * get null before any resume or after the activity has been garbage-collected.
 */
package com.sankuai.erp.waiter.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * 跟踪currentActivity
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Read by each PatchProxy check in this class. When isSupport returns true, accessDispatch
     * does the work and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The static holds only the tracker, which reaches activities through a weak reference, so no
     * Activity is pinned here.
     */
    @SuppressLint("StaticFieldLeak")
    private static ActivityTracker sInstance;

    static {
        // sInstance is assigned only on the else branch. If this dispatch is taken, getInstance
        // returns null unless it is dispatched as well.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "", new Class[0], Void.TYPE);
        } else {
            sInstance = new ActivityTracker();
        }
    }

    private WeakReference<Activity> currentActivity;

    public ActivityTracker() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
        }
    }

    public static ActivityTracker getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "", 4611686018427387904L, new Class[0], ActivityTracker.class)) {
            return (ActivityTracker) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "", new Class[0], ActivityTracker.class);
        }
        return sInstance;
    }

    /**
     * Does nothing past the PatchProxy check; the current activity is taken on resume, not on
     * creation.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{activity, savedInstanceState}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{Activity.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, savedInstanceState}, this, patchRedirect, false, "", new Class[]{Activity.class, Bundle.class}, Void.TYPE);
            return;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // Replaces any earlier value. No pause, stop or destroy callback clears it, so the last
        // resumed activity is reported until another one resumes or it is collected.
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public Activity getCurrentActivity() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Activity.class)) {
            return (Activity) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Activity.class);
        }
        // Null covers both the never-set and the already-collected case, so callers must check the
        // result.
        return currentActivity == null ? null : currentActivity.get();
    }

    /**
     * The next onActivityResumed replaces whatever is set here.
     */
    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }


}
