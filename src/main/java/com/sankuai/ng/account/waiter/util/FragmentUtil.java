/*
 * Static helpers that run FragmentTransactions on a FragmentActivity's support FragmentManager and
 * locate fragments by tag. Each transaction is committed with commitNowAllowingStateLoss, so it
 * runs synchronously and does not throw when the activity state has already been saved.
 * getOrCreateFragment only finds or builds an instance, and adding it is left to
 * showOrAddFragment. clearStack first clears the manager's saved-state flag by reflection, then
 * removes the login fragments.
 */
package com.sankuai.ng.account.waiter.util;

import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.sankuai.ng.account.waiter.login.BaseLoginFragment;
import com.sankuai.ng.common.log.Logger2;

import java.lang.reflect.Method;
import java.util.List;

public final class FragmentUtil {
    private static final String DEFAULT_TAG = "";

    private FragmentUtil() {

    }

    /**
     * 返回指定类型Fragment，若Fragment已经加入{@code aActivity}，返回已经加入过的实例
     *
     */
    public static <T extends Fragment> @Nullable T getOrCreateFragment(FragmentActivity aActivity, Class<T> aClass) {
        // The class's canonical name is the default tag, so the fragment must be added under that
        // same tag for a later call to find it. A null aClass throws here.
        return getOrCreateFragment(aActivity, aClass, aClass.getCanonicalName());
    }

    /**
     * 返回指定类型与TAG的Fragment，若Fragment已经加入{@code aActivity}，返回已经加入过的实例
     *
     */
    public static <T extends Fragment> @Nullable T getOrCreateFragment(FragmentActivity aActivity, Class<T> aClass, String aTag) {
        if (aActivity == null) {
            return null;
        }

        FragmentManager fragmentManager = aActivity.getSupportFragmentManager();
        Fragment targetFragment = fragmentManager.findFragmentByTag(aTag);
        // A new instance is only created, never added to the manager. newInstance needs an
        // accessible no-arg constructor; if it fails, the error is logged and null is returned.
        if (targetFragment == null && aClass != null) {
            try {
                targetFragment = aClass.newInstance();
            } catch (Exception e) {
                Logger2.logException(DEFAULT_TAG, e);
            }
        }

        // The cast is unchecked. A fragment of another class stored under aTag therefore surfaces
        // as a ClassCastException at the caller, not here.
        return ((T) targetFragment);
    }

    /**
     * 添加或者显示当前Fragment
     *
     * @param aActivity            Activity用于获取FragmentManager
     * @param aFragmentContainerId Fragment根布局的ID
     * @param aTag                 Tag用于显示或者添加Fragment
     * @param aFragment            当前Fragment
     * @param aCurrent             当前已显示的Fragment
     */
    public static boolean showOrAddFragment(FragmentActivity aActivity, @IdRes int aFragmentContainerId, String aTag, Fragment aFragment, Fragment aCurrent) {
        if (aActivity == null || aFragment == null) {
            return false;
        }

        FragmentManager fragmentManager = aActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (aCurrent != null) {
            fragmentTransaction.hide(aCurrent);
        }

        Fragment targetFragment = fragmentManager.findFragmentByTag(aTag);
        // This is a reference comparison, so only this exact instance under aTag is shown. With
        // any other fragment or none under that tag, aFragment is added, even if a different
        // fragment already uses the tag.
        if (targetFragment == aFragment) {
            fragmentTransaction.show(aFragment);
        } else {
            fragmentTransaction.add(aFragmentContainerId, aFragment, aTag);
        }
        fragmentTransaction.commitNowAllowingStateLoss();
        return true;
    }

    /**
     * 清除登录界面Fragment
     */
    public static void clearStack(FragmentActivity aActivity) {
        if (aActivity == null) {
            return;
        }
        Logger2.info(DEFAULT_TAG, "clearStack");

        FragmentManager fragmentManager = aActivity.getSupportFragmentManager();
        forceNoteStateNotSaved(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        final List<Fragment> fragmentList = fragmentManager.getFragments();
        // Only BaseLoginFragment instances, subclasses included, are removed; every other fragment
        // stays.
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof BaseLoginFragment) {
                transaction.remove(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * 弹栈到指定位置的Fragment
     */
    public static boolean popBackToTag(FragmentActivity aActivity, String aTag, List<String> aPopFragmentTagList) {
        if (aActivity == null) {
            return false;
        }

        FragmentManager fragmentManager = aActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Logger2.info(DEFAULT_TAG, "popBackToTag:" + aTag);
        for (String tag : aPopFragmentTagList) {
            Fragment f = fragmentManager.findFragmentByTag(tag);
            if (f != null) {
                fragmentTransaction.remove(f);
            }
        }

        // The target is looked up after the removals are queued but before commit, so it is still
        // found even if aTag is also in the list. When it is missing, the method returns before
        // commit, and the queued removals are discarded.
        Fragment targetFragment = fragmentManager.findFragmentByTag(aTag);
        if (targetFragment == null) {
            return false;
        }

        fragmentTransaction.show(targetFragment);
        fragmentTransaction.commitNowAllowingStateLoss();
        return true;
    }

    /**
     * 删除当前显示的{@code aHideFragment}，返回{@code aShowFragment}
     */
    public static boolean hideAndShowFragment(FragmentActivity aActivity, Fragment aHideFragment, Fragment aShowFragment) {
        if (aActivity == null || aHideFragment == null || aShowFragment == null) {
            return false;
        }
        final FragmentManager fragmentManager = aActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The hidden fragment is removed rather than just hidden, so it does not stay in the
        // manager to be shown again.
        transaction.remove(aHideFragment);
        transaction.show(aShowFragment);
        transaction.commitNowAllowingStateLoss();
        return true;
    }

    /**
     * 规避宿主activity onSaveInstanceState后，执行Fragment#commit时抛出的IllegalStateException
     */
    private static void forceNoteStateNotSaved(FragmentManager fragmentManager) {
        try {
            // getMethod finds only public methods, looked up on the runtime class. Any failure is
            // printed and ignored, so clearStack goes on and relies on commitNowAllowingStateLoss
            // alone.
            Method method = fragmentManager.getClass().getMethod("noteStateNotSaved");
            method.setAccessible(true);
            method.invoke(fragmentManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
