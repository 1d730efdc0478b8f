package com.sankuai.ng.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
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

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // The top of the visible frame is the status bar height only when content sits below the
        // bar. It stays 0 for non-Activity contexts or hidden bars, which triggers the fallback.
        if (context != null && context instanceof Activity) {
            Rect rectangle = new Rect();
            Window window = ((Activity) context).getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
            statusBarHeight = rectangle.top;
        }
        if (statusBarHeight == 0) {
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
        // Any failure is caught, including a null context, so the caller gets -1 rather than an
        // exception.
        try {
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
