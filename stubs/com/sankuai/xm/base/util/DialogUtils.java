/*
 * 替身（stand-in for the IM SDK's dialog helper）：页面还在时显示对话框
 */
package com.sankuai.xm.base.util;

import android.app.Activity;
import android.app.Dialog;

public final class DialogUtils {

    private DialogUtils() {
    }

    public static void showDialog(Dialog dialog, Activity activity) {
        if (dialog == null || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dialog.show();
    }
}
