/*
 * Adjusts an activity's status bar: its color, whether content is drawn under it and whether its
 * icons are dark, and it also reads the bar's height. The setters read and write the decor view's
 * system UI flags directly. getStatusBarHeight measures the visible window frame and falls back to
 * a system dimension resource.
 */
package com.sankuai.ng.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Field;

public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /**
     * 把页面的状态栏设为给定颜色
     */
    public static void setColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        setColor(activity, color);
    }

    /**
     * 透明状态栏，页面内容铺到状态栏下
     */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // Existing flags are kept and the two layout flags are ORed in, so content extends under
        // the bar while other bits, such as a light status bar, survive.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 浅色状态栏（深色图标与文字）或恢复深色状态栏
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Only the light-status-bar bit (0x2000) is set or cleared. Example: with light false,
        // flags 0x2400 become 0x0400.
        decorView.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        if (context != null && context instanceof Activity) {
            Rect rectangle = new Rect();
            Window window = ((Activity) context).getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
            // The top of the visible frame is the height the status bar occupies. It reads 0 when
            // the bar takes no space, which sends the call to the fallback.
            statusBarHeight = rectangle.top;
        }
        if (statusBarHeight == 0) {
            // Also reached for any non-Activity context. The fallback returns -1 on failure,
            // including for a null context, whose getResources call throws inside its try.
            statusBarHeight = getStatusBarHeightByReflection(context);
        }
        return statusBarHeight;
    }

    /**
     * Reads the status bar height from the internal dimension resource.
     *
     * @return status bar height in pixel, or -1 on failure.
     */
    private static int getStatusBarHeightByReflection(Context context) {
        int result = -1;
        try {
            // The field holds a resource id, read from a new instance and converted through its
            // string form, then resolved to pixels against the context's resources.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;
    }
}
