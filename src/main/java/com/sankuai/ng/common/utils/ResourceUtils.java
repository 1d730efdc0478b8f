/*
 * Reads strings, colours, drawables and dimensions through the application context held by
 * AppContext, so callers need no Context of their own. Every method goes through getContext; the
 * methods that call getResources fail with a NullPointerException if AppContext holds no context
 * yet.
 */
package com.sankuai.ng.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * 以应用 Context 读取资源：字符串、颜色、尺寸、图片
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        // Fills the string's format specifiers from formatArgs, as String.format does: "%1$d
        // dishes" with 3 gives "3 dishes".
        return getResources().getString(resId, formatArgs);
    }

    public static String getFormattedString(int resId, Object... formatArgs) {
        // Same as getString(int, Object...).
        return getString(resId, formatArgs);
    }

    public static String getFormatString(int resId, Object... formatArgs) {
        // Same as getString(int, Object...).
        return getString(resId, formatArgs);
    }

    public static String formatString(int resId, Object... formatArgs) {
        // Same as getString(int, Object...).
        return getString(resId, formatArgs);
    }

    public static int getColor(int resId) {
        // Goes through ContextCompat so the same call works on older API levels.
        return ContextCompat.getColor(getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    public static int getDimensionPixelSize(int resId) {
        // Gives whole pixels, rounded, and at least 1 for a non-zero dimension; getDimension below
        // keeps the unrounded float.
        return getResources().getDimensionPixelSize(resId);
    }

    public static float getDimension(int resId) {
        return getResources().getDimension(resId);
    }

    public static int getDimen(int resId) {
        // Same as getDimensionPixelSize.
        return getResources().getDimensionPixelSize(resId);
    }

    public static int getDimenPx(int resId) {
        // Same as getDimensionPixelSize.
        return getResources().getDimensionPixelSize(resId);
    }
}
