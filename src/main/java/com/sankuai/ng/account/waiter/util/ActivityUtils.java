/*
 * 帐号页面的窗口设置：软键盘弹出时窗口不缩放（页面自己上移内容），进入页面时不自动弹出软键盘
 */
package com.sankuai.ng.account.waiter.util;

import android.app.Activity;
import android.view.WindowManager;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void setupWindow(Activity activity) {
        // The adjust flag and the state flag belong to separate bit groups of the soft-input mode,
        // so OR-ing them sets both in one call.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
