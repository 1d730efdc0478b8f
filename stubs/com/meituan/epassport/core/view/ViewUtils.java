/*
 * 替身（stand-in）：旧版登录中心 SDK 的视图工具。a(View)：视图所在的 FragmentActivity，不在其中时为 null
 */
package com.meituan.epassport.core.view;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static FragmentActivity a(View view) {
        Activity activity = com.meituan.epassport.base.utils.ViewUtils.a(view);
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }
}
