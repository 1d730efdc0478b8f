/*
 * Receives Activity lifecycle callbacks once registered with an Application and uses only the
 * resume event. On resume it passes the resumed Activity to the ActivityTracker singleton as the
 * current one. Every other callback is empty, apart from the constructor and onActivityCreated,
 * which carry only the PatchProxy hook.
 */
package com.sankuai.erp.waiter.ng.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.utils.ActivityTracker;

/**
 * Activity生命周期监听
 */

public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    /**
     * Shared by every PatchProxy check in this class; when it holds a redirect for a method,
     * accessDispatch runs that redirect instead and the method's own body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ActivityLifecycleListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43195cd069924f147524189dfdd2b258", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43195cd069924f147524189dfdd2b258", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "94474ba5a3cedd2eddaa0ae50e4775ee", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "94474ba5a3cedd2eddaa0ae50e4775ee", new Class[]{Activity.class}, Void.TYPE);
        } else {
            // Each resume overwrites the tracked Activity, so the tracker holds the most recently
            // resumed one; nothing in this class clears it when that Activity pauses or is
            // destroyed.
            ActivityTracker.getInstance().setCurrentActivity(activity);
        }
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

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, "b57398d817217afe76037b3fe782d450", 4611686018427387904L, new Class[]{Activity.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, "b57398d817217afe76037b3fe782d450", new Class[]{Activity.class, Bundle.class}, Void.TYPE);
        }
    }
}
