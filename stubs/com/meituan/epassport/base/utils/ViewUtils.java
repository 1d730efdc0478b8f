/*
 * 替身（stand-in）：登录中心 SDK 的视图工具。a(View)：视图所在的 Activity，不在 Activity 里时为 null
 */
package com.meituan.epassport.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static Activity a(View view) {
        Context context = view == null ? null : view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
