/*
 * Reads sizes in pixels from the display metrics of a context's resources, using the AppContext
 * context when none is given, and looks up the system status bar height by name. The no-argument
 * methods need AppContext to hold a context. Each width or height call builds a new ScreenSize and
 * reads one field from it.
 */
package com.sankuai.ng.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.DimenRes;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具：屏幕宽高、状态栏高度、尺寸资源取像素值
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * 屏幕宽高（像素）
     */
    public static class ScreenSize {
        /**
         * Public and mutable, but each call returns a new instance, so changing one leaves others
         * alone.
         */
        public int width;
        public int height;

        public ScreenSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static ScreenSize getScreenSize() {
        return getScreenSize(AppContext.getContext());
    }

    public static ScreenSize getScreenSize(Context context) {
        // Read from the current resources on each call, so the values follow the current
        // configuration.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new ScreenSize(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getScreenWidth() {
        return getScreenSize().width;
    }

    public static int getScreenWidth(Context context) {
        return getScreenSize(context).width;
    }

    public static int getScreenHeight() {
        return getScreenSize().height;
    }

    public static int getScreenHeight(Context context) {
        return getScreenSize(context).height;
    }

    /**
     * 系统未给出状态栏高度时为 0
     */
    public static int getStatusBarHeight() {
        Resources resources = AppContext.getContext().getResources();
        // Looks the dimension up by name in the "android" package; getIdentifier gives 0 when none
        // is found, which the check below turns into 0.
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }

    public static int getDimen(@DimenRes int dimenRes) {
        // Same as ResourceUtils.getDimensionPixelSize.
        return AppContext.getContext().getResources().getDimensionPixelSize(dimenRes);
    }
}
