/*
 * A single shared instance that tracks, for each Activity, the PopupWindowFragment objects added
 * to it, in the order they were added. addFragment and removeFragment keep each activity's list up
 * to date. After register hooks the instance into the Application's activity lifecycle callbacks,
 * a stopped activity on API 22 or lower keeps only its first popup and the rest are dismissed, and
 * a destroyed activity has its entry dropped. Stop and destroy handling only runs once register
 * has been called.
 */
package com.sankuai.erp.waiter.app;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;
import java.util.List;

/**
 * PopupFragment的生命周期监听和必要处理
 */
public class PopupFragmentManager implements Application.ActivityLifecycleCallbacks {
    public static ChangeQuickRedirect changeRedirect;
    // 所有已启动的Fragment引用
    private ArrayMap<Activity, LinkedList<PopupWindowFragment>> activityFragments;

    public PopupFragmentManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "f7e43fab12044eb44134849ca80734b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "f7e43fab12044eb44134849ca80734b3", new Class[0], Void.TYPE);
        } else {
            // Activities are held as keys until onActivityDestroyed removes them.
            activityFragments = new ArrayMap<>();
        }
    }

    private static PopupFragmentManager instance;

    public static PopupFragmentManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeRedirect, true, "6f6abb6ba146fe90b49c8da2891a65ca", 4611686018427387904L, new Class[0], PopupFragmentManager.class)) {
            return (PopupFragmentManager) PatchProxy.accessDispatch(new Object[0], null, changeRedirect, true, "6f6abb6ba146fe90b49c8da2891a65ca", new Class[0], PopupFragmentManager.class);
        }
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (PopupFragmentManager.class) {
                if (instance == null) {
                    instance = new PopupFragmentManager();
                }
            }
        }
        return instance;
    }

    /**
     * 关注activity对应的活动中的fragment
     */
    public void addFragment(Activity activity, PopupWindowFragment fragment) {
        if (PatchProxy.isSupport(new Object[]{activity, fragment}, this, changeRedirect, false, "f1f283747838412d262f5c04da280c7e", 4611686018427387904L, new Class[]{Activity.class, PopupWindowFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, fragment}, this, changeRedirect, false, "f1f283747838412d262f5c04da280c7e", new Class[]{Activity.class, PopupWindowFragment.class}, Void.TYPE);
            return;
        }
        // A null activity is ignored, so the fragment is not tracked at all.
        if (activity == null) {
            return;
        }
        LinkedList<PopupWindowFragment> fragments = activityFragments.get(activity);
        // The list for an activity is created the first time a fragment is added to it.
        if (fragments == null) {
            fragments = new LinkedList<>();
            activityFragments.put(activity, fragments);
        }
        // Appends to the end, so the head of the list is the oldest popup; adding the same
        // fragment twice stores it twice.
        fragments.add(fragment);
    }

    /**
     * 移除pop fragment
     */
    public void removeFragment(Activity activity, PopupWindowFragment fragment) {
        if (PatchProxy.isSupport(new Object[]{activity, fragment}, this, changeRedirect, false, "26e2f2947d68d72ebcf8b259daf85eba", 4611686018427387904L, new Class[]{Activity.class, PopupWindowFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, fragment}, this, changeRedirect, false, "26e2f2947d68d72ebcf8b259daf85eba", new Class[]{Activity.class, PopupWindowFragment.class}, Void.TYPE);
            return;
        }
        if (activity == null) {
            return;
        }
        LinkedList<PopupWindowFragment> fragments = activityFragments.get(activity);
        if (fragments != null) {
            // Removes only the first matching entry and does nothing if the fragment is absent; an
            // empty list stays in the map until the activity is destroyed.
            fragments.remove(fragment);
        }
    }

    public void register(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, this, changeRedirect, false, "86b0e550146ea3d16597116f33d07902", 4611686018427387904L, new Class[]{Application.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, changeRedirect, false, "86b0e550146ea3d16597116f33d07902", new Class[]{Application.class}, Void.TYPE);
        } else {
            // Only activities whose lifecycle events come after this call are handled.
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{activity, savedInstanceState}, this, changeRedirect, false, "4c68814d4a6297087b4db150f493707b", 4611686018427387904L, new Class[]{Activity.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, savedInstanceState}, this, changeRedirect, false, "4c68814d4a6297087b4db150f493707b", new Class[]{Activity.class, Bundle.class}, Void.TYPE);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    /**
     * 在API 22及以下的系统中，仅保留最先加入的窗口，其他的全部关闭
     */
    @Override
    public void onActivityStopped(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeRedirect, false, "89d211506edee4cd52d2e2b903c2e19e", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeRedirect, false, "89d211506edee4cd52d2e2b903c2e19e", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // API 22 is Android 5.1; newer systems skip this pruning.
        if (Build.VERSION.SDK_INT <= 22) {
            LinkedList<PopupWindowFragment> fragments = activityFragments.get(activity);
            if (fragments != null && fragments.size() > 1) {
                // Iterates over a copy so the loop indices stay stable even if dismiss changes the
                // live list.
                List<PopupWindowFragment> removes = new LinkedList<>();
                removes.addAll(fragments);
                // Starting at index 1 keeps the first popup; for example [A, B, C] dismisses B and
                // C and leaves [A].
                for (int i = 1; i < removes.size(); i++) {
                    PopupWindowFragment dead = removes.get(i);
                    dead.dismiss();
                    // Removes the dismissed popup from the live list so it is not dismissed again
                    // on a later stop.
                    fragments.remove(dead);
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeRedirect, false, "9553a656bf297457fcf79a23b7a48aa3", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeRedirect, false, "9553a656bf297457fcf79a23b7a48aa3", new Class[]{Activity.class}, Void.TYPE);
        } else {
            // Drops the activity and its list so neither is held any longer; popups still listed
            // are forgotten without being dismissed.
            activityFragments.remove(activity);
        }
    }
}
