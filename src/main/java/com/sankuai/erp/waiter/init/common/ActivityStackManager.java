/*
 * Tracks live activities for the whole process. Registered as lifecycle callbacks, it adds each
 * created activity to a shared static list and drops it when destroyed. It also keeps the
 * ActivityUtils top activity pointed at the most recently created or resumed one. finishAll
 * empties the list and finishes every entry; CrashHandler calls it before passing a crash on. All
 * list access locks on the list itself, so finishAll can be called from any thread.
 */
package com.sankuai.erp.waiter.init.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.utils.ActivityUtils;

import java.util.Iterator;
import java.util.LinkedList;

public final class ActivityStackManager implements Application.ActivityLifecycleCallbacks {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every instance and guarded by synchronizing on itself; holds each activity once,
     * in the order the activities were created.
     */
    public static LinkedList<Activity> activities = new LinkedList<>();

    public static void finishAll() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "24f8c859e16c2c2d0e155f3ab7de1543", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "24f8c859e16c2c2d0e155f3ab7de1543");
            return;
        }
        // Each entry is removed through the iterator before finish is called, so the list ends
        // empty and the later remove in onActivityDestroyed finds nothing.
        synchronized (activities) {
            Iterator<Activity> iterator = activities.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                iterator.remove();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, "2e485d9499ab51ae25476db1d11d763e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, "2e485d9499ab51ae25476db1d11d763e");
            return;
        }
        ActivityUtils.setTopActivity(activity);
        synchronized (activities) {
            // The contains check keeps an activity from being listed twice if the created callback
            // fires again for it.
            if (!activities.contains(activity)) {
                activities.add(activity);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "8429968342c95b7d3774f951a6e5b724", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "8429968342c95b7d3774f951a6e5b724");
            return;
        }
        ActivityUtils.setTopActivity(activity);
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
        // The top activity is cleared only when it is the one going away, so destroying a
        // background activity leaves the current top in place.
        if (activity == ActivityUtils.getTopActivity()) {
            ActivityUtils.setTopActivity(null);
        }
        synchronized (activities) {
            activities.remove(activity);
        }
    }
}
