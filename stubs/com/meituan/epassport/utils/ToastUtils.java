/*
 * 替身（stand-in）：旧版登录中心 SDK 的提示：系统 Toast
 */
package com.meituan.epassport.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(Context context, String text) {
        showToast(context, text);
    }
}
