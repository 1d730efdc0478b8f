/*
 * Wraps single-step FragmentManager transactions: add-or-show by tag, hide, remove, show or hide
 * an instance, and dismiss a tagged DialogFragment. Each transaction is committed with
 * commitAllowingStateLoss, so it does not throw after the host has saved its state, but its effect
 * can be lost if that state is later restored. isFragmentHidden also gates its answer through
 * ClickThrottle, keyed by the tag.
 */
package com.sankuai.erp.platform.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * FragmentUtil
 */
public class FragmentUtils {
    /**
     * Interval passed with the tag to ClickThrottle.isClickAllowed in isFragmentHidden.
     */
    private static final int DEBOUNCE_MS = 200;

    private FragmentUtils() {
    }

    /**
     * 根据tag来添加或显示fragment
     *
     * @param manager         FragmentManager
     * @param fragment        fragment对象
     * @param viewId          装载的id， 可传0
     * @param fragmentTagName fragment标签
     * @param <T>             自定义fragment
     * @return the fragment
     */
    public static <T extends Fragment> T addOrShowFragment(@NonNull FragmentManager manager, @NonNull T fragment, int viewId, @NonNull String fragmentTagName) {
        FragmentTransaction transaction = manager.beginTransaction();
        // A fragment already registered under this tag takes precedence. In that case the
        // passed-in instance is discarded rather than added, and the caller must use the returned
        // fragment. viewId is used only in the add branch.
        if (manager.findFragmentByTag(fragmentTagName) != null) {
            fragment = (T) manager.findFragmentByTag(fragmentTagName);
        } else {
            transaction.add(viewId, fragment, fragmentTagName);
        }
        // show runs in both branches, so a previously hidden tagged fragment becomes visible
        // again.
        transaction.show(fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commitAllowingStateLoss();
        return fragment;
    }

    /**
     * 根据tag名物藏fragment（ hide ）
     *
     * @param manager fragment管理类
     * @param tagName fragment标签
     */
    public static void hideFragmentByTag(@NonNull FragmentManager manager, @NonNull String tagName) {
        FragmentTransaction transaction = manager.beginTransaction();
        // When no fragment carries the tag, the transaction is dropped without a commit and
        // nothing changes.
        if (manager.findFragmentByTag(tagName) != null) {
            transaction.hide(manager.findFragmentByTag(tagName));
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 根据tag名移除fragment（remove）
     *
     * @param manager      fragment管理类
     * @param tagName fragment标签
     */
    public static void removeFragmentByTag(@NonNull FragmentManager manager, @NonNull String tagName) {
        FragmentTransaction transaction = manager.beginTransaction();
        if (manager.findFragmentByTag(tagName) != null) {
            transaction.remove(manager.findFragmentByTag(tagName));
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 隐藏或显示一个fragment
     *
     * @param manager  fragment管理类
     * @param fragment fragment实例
     * @param hide     true为hide， false为show
     */
    public static void showOrHideFragment(@NonNull FragmentManager manager, @NonNull Fragment fragment, boolean hide) {
        // A null fragment skips the transaction entirely.
        if (fragment != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            if (hide) {
                transaction.hide(fragment);
            } else {
                transaction.show(fragment);
            }
            // Unlike the tag-based methods, the instance methods set no transition animation.
            transaction.commitAllowingStateLoss();
        }
    }

    public static void showFragment(@NonNull FragmentManager manager, @NonNull Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.show(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    public static void hideFragment(@NonNull FragmentManager manager, @NonNull Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.hide(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 根据tag名（tag），判断目标fragment是否显示
     *
     * @param fragmentManager fragment管理类
     * @param fragmentTagName fragment标签
     * @return true-隐藏或null  false-未隐藏
     */
    public static boolean isFragmentHidden(@Nullable FragmentManager fragmentManager, @Nullable String fragmentTagName) {
        boolean result = false;
        // The result is true only when ClickThrottle allows this tag, the manager exists, and the
        // fragment is either missing or not visible. A throttled call or a null manager returns
        // false whatever the fragment's state. Because of short-circuit order, the throttle is
        // consulted even when fragmentManager is null.
        if (ClickThrottle.isClickAllowed(fragmentTagName, DEBOUNCE_MS) && fragmentManager != null) {
            Fragment fragment = fragmentManager.findFragmentByTag(fragmentTagName);
            if (fragment == null || !fragment.isVisible()) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 移除Dialog(DialogFragment)
     *
     * @param manager 管理者
     * @param tag     标签
     */
    public static void dismissDialogFragment(@NonNull FragmentManager manager, @NonNull String tag) {
        Fragment oldFragment = manager.findFragmentByTag(tag);
        // Only DialogFragment instances are dismissed; any other fragment under the tag is left in
        // place.
        if (oldFragment != null && oldFragment instanceof DialogFragment) {
            ((DialogFragment) oldFragment).dismiss();
        }
    }
}
