/*
 * Rejects calls made within 500 ms of the last accepted call, and all callers share one static
 * timestamp.
 */
package com.sankuai.erp.waiter.service.core.utils;

/**
 * Description:防抖动
 */
public class ClickThrottle {

    private static long lastClickTime;

    public static synchronized boolean isRepeatClick() {
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < 500) {
            return true;
        }
        // Only accepted calls move the window forward.
        lastClickTime = curClickTime;
        return false;
    }

}
