/*
 * Implements the application's activity lifecycle callbacks, but none of the callbacks holds logic
 * of its own. The constructor and onActivityCreated only forward to a Robust patch when PatchProxy
 * reports one. The other five callbacks have empty bodies. An instance has an effect only once it
 * is registered with an Application.
 */
package com.sankuai.erp.waiter.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    /**
     * robust
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When isSupport is false, the constructor returns at once. When a patch matches this
     * signature, accessDispatch runs the patched body in its place. Without a patch, construction
     * does nothing.
     */
    public ActivityLifecycleObserver() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7617f99c0181e5d07a2b6f24f008902d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7617f99c0181e5d07a2b6f24f008902d", new Class[0], Void.TYPE);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The arguments are packed in the same order as the Class array passed with them. The
        // patch check and the dispatch both rely on that order matching the parameter list.
        Object[] objArr = {activity, savedInstanceState};
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6e228a1532a868df46b1feae5243d06e", 4611686018427387904L, new Class[]{Activity.class, Bundle.class}, Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6e228a1532a868df46b1feae5243d06e", new Class[]{Activity.class, Bundle.class}, Void.TYPE);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        //活动生命周期开始时调用
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        //活动生命周期重新开始调用
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        //活动生命周期暂停调用
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        //活动生命周期结束调用
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        //活动生命周期保持调用
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        //活动生命周期销毁调用
    }
}
