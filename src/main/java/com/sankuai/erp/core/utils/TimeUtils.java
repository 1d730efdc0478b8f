/*
 * Gives a monotonic millisecond count from System.nanoTime, which suits measuring intervals but
 * not wall-clock time.
 */
package com.sankuai.erp.core.utils;

public class TimeUtils {

    /**
     * 获取当前毫秒数（基于System.nanoTime）。
     * */
    public static long currentMillis() {
        return System.nanoTime() / (1000L * 1000L);
    }
}
