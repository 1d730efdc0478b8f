/*
 * Converts between milliseconds and nanoseconds; division truncates. currentMillis is based on
 * System.nanoTime, so its values are only good for measuring intervals, not for wall-clock time.
 */
package com.sankuai.erp.hid.util;

public class TimeUtils {

    public static long msToNanos(long ms) {
        return ms * 1000000;
    }

    public static long nanosToMillis(long nanos) {
        return nanos / 1000000;
    }

    public static long currentMillis() {
        return nanosToMillis(System.nanoTime());
    }
}
