/*
 * Debounces clicks with one static timestamp shared by every caller in the process, so an accepted
 * click anywhere blocks all callers for the interval.
 */
package com.sankuai.ng.business.mobile.member.base;

import com.sankuai.ng.common.log.Logger2;

public final class FastClickGuard {

    private static long lastClickTime;
    private static final long CLICK_INTERVAL = 500L;
    private static final String TAG = "MemberClickTool";

    private FastClickGuard() {
    }

    public static boolean isFastClick() {
        return isFastClick(CLICK_INTERVAL);
    }

    public static boolean isFastClick(long interval) {
        long time = System.currentTimeMillis();
        // Taking abs means a clock that has been set backwards still gives a positive gap.
        long timeInterval = Math.abs(time - lastClickTime);
        Logger2.debug(TAG, "mLastClickTime:" + lastClickTime);
        Logger2.debug(TAG, "time:" + time);
        Logger2.debug(TAG, "timeInterval:" + timeInterval);
        boolean result;
        if (timeInterval < interval) {
            result = true;
            Logger2.info(TAG, "isFastDoubleClick() called : is fast click");
        } else {
            // The timestamp moves only on accepted clicks, so repeats are measured from the last
            // accepted one: with 500 ms, clicks at t, t+300 and t+600 give false, true, false.
            lastClickTime = time;
            result = false;
        }
        return result;
    }
}
