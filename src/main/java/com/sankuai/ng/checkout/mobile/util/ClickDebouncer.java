/*
 * Treats any call within 500 ms of the last accepted call as a repeat. It uses one static
 * timestamp shared by every caller in the process.
 */
package com.sankuai.ng.checkout.mobile.util;

/**
 * 防止快速点击造成的多次请求的辅助类
 */
public class ClickDebouncer {
    private static long lastClickTime = 0;

    /**
     * 根据上次点击的时间判断是否快速点击
     *
     * @return true：快速点击
     */
    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        // A rejected call leaves the timestamp alone. With an accepted call at 1000 ms, a call at
        // 1300 returns true and one at 1550 returns false.
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

}
