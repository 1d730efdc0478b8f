/*
 * 替身（stand-in）：旧版登录中心 SDK 的“请致电客服”与“未绑定手机”提示；这里只以系统 Toast 显示文字
 */
package com.meituan.epassport.core.error;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

public final class HotlineDialogHelper {

    private HotlineDialogHelper() {
    }

    public static void showHotlineDialog(String message, int hintResId, FragmentManager fragmentManager,
            FragmentActivity activity) {
        if (activity != null) {
            Toast.makeText(activity, message + "\n" + activity.getString(hintResId), Toast.LENGTH_LONG).show();
        }
    }

    public static void showPhoneNoBindDialog(FragmentManager fragmentManager) {
    }
}
