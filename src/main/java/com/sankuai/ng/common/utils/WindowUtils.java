/*
 * Sets system UI visibility flags on a window's decor view, with a preset that hides the
 * navigation and status bars; a null window is ignored. Each call replaces all flags with the
 * given value rather than adding to them.
 */
package com.sankuai.ng.common.utils;

import android.view.View;
import android.view.Window;

/**
 * 窗口工具：隐藏系统栏（导航栏、状态栏，沉浸式）与设置窗口的 systemUiVisibility
 */
public final class WindowUtils {

    /**
     * With sticky immersive mode, bars swiped into view hide again on their own.
     */
    private static final int HIDE_SYSTEM_UI = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private WindowUtils() {
    }

    public static void hideSystemUi(Window window) {
        setSystemUiVisibility(HIDE_SYSTEM_UI, window);
    }

    public static void setSystemUiVisibility(int visibility, Window window) {
        if (window == null) {
            return;
        }
        window.getDecorView().setSystemUiVisibility(visibility);
    }
}
