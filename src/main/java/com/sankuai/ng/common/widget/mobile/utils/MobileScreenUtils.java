/*
 * 移动端页面的屏幕工具：页面是否全屏（窗口带 FLAG_FULLSCREEN），以及让内容区让出系统栏的位置。
 */
package com.sankuai.ng.common.widget.mobile.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public final class MobileScreenUtils {

    private MobileScreenUtils() {
    }

    public static boolean isFullscreen(Activity activity) {
        // Looks only at the window attribute flags, so other ways of hiding the status bar do not
        // count here.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static void setFitsSystemWindows(View view) {
        // Null is ignored, and the flag is only ever turned on here, never off.
        if (view != null) {
            view.setFitsSystemWindows(true);
        }
    }
}
