/*
 * Reads the current time from the shared TimeManager singleton instead of the system clock.
 */
package com.sankuai.ng.waimai.sdk.util;

import com.sankuai.ng.common.time.TimeManager;

final class TimeUtils {
    private TimeUtils() {
        throw new UnsupportedOperationException("u can't instance me");
    }

    static long now() {
        return TimeManager.getInstance().currentTimeMillis();
    }
}
