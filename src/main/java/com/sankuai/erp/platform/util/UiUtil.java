/*
 * Adds fragments to a container in a single transaction, with or without a tag, and colours the
 * status bar of a live activity on Lollipop and later.
 */
package com.sankuai.erp.platform.util;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.view.WindowManager;

import com.google.common.base.Preconditions;

/**
 * ui相关工具类
 */

public class UiUtil {

    /**
     * 向fragment管理者中添加一个Fragment
     */
    public static void addFragment(@NonNull FragmentManager fragmentManager
            , @NonNull Fragment fragment, int containerViewId) {
        // Null arguments fail here with a NullPointerException before any transaction is started.
        Preconditions.checkNotNull(fragmentManager);
        Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerViewId, fragment);
        // commit schedules the transaction, so the fragment is not attached yet when this method
        // returns.
        transaction.commit();
    }
    /**
     * 向fragment管理者中添加一个Fragment，带有tag
     *
     * @param fragmentTag fragment的tag
     */
    public static void addFragmentWithTag(@NonNull FragmentManager fragmentManager
            , @NonNull Fragment fragment, int containerViewId,String fragmentTag) {
        Preconditions.checkNotNull(fragmentManager);
        Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerViewId, fragment,fragmentTag);
        transaction.commit();
    }

    /**
     * 设置顶部状态栏的颜色
     */
    public static void setStatusBarColor(Activity context, int color) {
        // Null or finishing activities and versions before Lollipop are skipped silently, since
        // Window.setStatusBarColor exists only from API 21.
        if (context != null && !context.isFinishing()) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Window window = context.getWindow();
                //清除透明状态栏
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //设置状态栏颜色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // The colour is an ARGB int, not a resource id.
                window.setStatusBarColor(color);
            }
        }
    }

}
