/*
 * 弹窗显示前的统一处理：收银端全屏运行，弹窗的窗口同样隐藏系统栏，弹出时不把导航栏、状态栏带出来。
 */
package com.sankuai.ng.common.widget.mobile;

import android.app.Dialog;

import com.sankuai.ng.common.utils.WindowUtils;

public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Call this before show; the dialog must not be null, since getWindow is called on it
     * directly.
     */
    public static void onBeforeShow(Dialog dialog) {
        WindowUtils.hideSystemUi(dialog.getWindow());
    }
}
