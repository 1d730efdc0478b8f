/*
 * Adjusts an Activity's status bar: its background color, whether its text and icons are drawn
 * dark, and a translucent mode that lets content run beneath it. setStatusBarColor applies the
 * color on the platform levels that support it. It then calls setLightStatusBar with the lightness
 * from UiUtils.isLightColor. That sets the standard light-status-bar flag and also tries the
 * vendor-specific reflection paths. Every public method returns early when the Activity has no
 * Window.
 */
package com.sankuai.erp.base.service.utils;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /**
     * 根据背景颜色判断状态栏颜色
     *
     * @param activity 应用页面
     * @param color    颜色
     */
    public static void setStatusBarColor(Activity activity, @ColorInt int color) {
        Window window = activity.getWindow();

        if (window == null) {
            return;
        }

        // From M the translucent flag is cleared and system bar backgrounds are enabled so the
        // color shows. On Lollipop and L MR1 only the color is set. Below Lollipop no color is
        // applied, but the icon tone is still updated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(color);
        }

        setLightStatusBar(activity, UiUtils.isLightColor(color));
    }

    /**
     * 根据背景是否为浅色，来设置状态栏字符颜色
     *
     * @param activity      应用页面
     * @param isLightStatus 背景是否为浅色
     */
    public static void setLightStatusBar(Activity activity, boolean isLightStatus) {
        Window window = activity.getWindow();

        if (window == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isLightStatus) {
                // setSystemUiVisibility replaces the whole flag set, so any other visibility flags
                // on the decor view are cleared here.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }

        // Runs on every platform level, since the vendor paths do not depend on M.
        setDarkStatusIcon(window, isLightStatus);
    }

    /**
     * 透明状态栏
     */
    public static void translucentStatusBar(Activity activity) {
        Window window = activity.getWindow();

        if (window == null) {
            return;
        }

        // Content is let under the status bar by turning off fitsSystemWindows on the first child
        // of the content view. Below KitKat nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            ViewGroup mContentView = (ViewGroup) window.findViewById(android.R.id.content);

            if (mContentView != null) {
                View mChildView = mContentView.getChildAt(0);

                if (mChildView != null) {
                    mChildView.setFitsSystemWindows(false);
                }
            }
        }
    }

    /**
     * 状态栏中字符(图标)的颜色
     */
    private static void setDarkStatusIcon(Window window, boolean dark) {
        // Build.MODEL is lower-cased with Locale.US so the match does not depend on the device
        // locale. The two checks run independently, and any Throwable from them is printed and
        // swallowed.
        try {
            //小米MIUI
            if (Build.MODEL.toLowerCase(Locale.US).contains("redmi") || Build.MODEL.toLowerCase(Locale.US).contains("xiaomi")) {
                setMiuiDarkMode(window, dark);
            }

            //魅族FlymeUI
            if (Build.MODEL.toLowerCase(Locale.US).contains("flyme")) {
                setFlymeDarkMode(window, dark);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private static boolean setMiuiDarkMode(Window window, boolean darkMode) {
        boolean result = true;

        if (window != null) {
            Class<? extends Window> clazz = window.getClass();

            try {
                int darkModeFlag = 0;
                // The flag value is read by reflection from a class that exists only on some
                // builds. If the class, the field or setExtraFlags is missing, the method returns
                // false, a result its caller ignores.
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);

                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);

                // The second argument is the same flag either way; the first is the flag when dark
                // and 0 otherwise.
                if (darkMode) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
            } catch (Exception e) {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }

    private static boolean setFlymeDarkMode(Window window, boolean dark) {
        boolean result = true;

        if (window != null) {
            try {

                WindowManager.LayoutParams params = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The bit comes from a static field and the current flags from the window's
                // attributes object; setAccessible lets both be read even when not public.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(params);

                if (dark) {
                    // For dark the bit is ORed in, otherwise it is masked out, so the other bits
                    // in the value survive either way.
                    value |= bit;
                } else {
                    value &= ~bit;
                }

                meizuFlags.setInt(params, value);
                // The edited attributes are written back to the window through setAttributes; any
                // reflection failure before this leaves the window untouched and returns false.
                window.setAttributes(params);
            } catch (Exception e) {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }
}
