/*
 * 关于页应用名的调试入口：1 秒内连点应用名 5 次切换演示模式并提示；演示模式下关于页的版本号前加“版本 ”
 */
package com.sankuai.ng.business.usercenter.mobile.net;

import android.os.SystemClock;

import com.sankuai.ng.commonutils.ToastUtils;

/**
 * Counts app-name taps in process-wide static state and flips a demo-mode flag, with a toast, once
 * enough taps arrive close together; isDemoMode reads that flag.
 */
public final class NetDebugHelper {

    private static final int CLICK_TIMES = 5;
    private static final long CLICK_INTERVAL_MS = 1000;

    private static int sClickCount;
    private static long sLastClickTime;
    private static boolean sDemoMode;

    private NetDebugHelper() {
    }

    public static void onAppNameClick() {
        long now = SystemClock.elapsedRealtime();
        // The one-second limit applies to the gap between consecutive taps, not to the whole run:
        // taps at 0, 900, 1800, 2700 and 3600 ms reach counts 1 to 5 and toggle, while any gap
        // over 1000 ms restarts the count at 1.
        sClickCount = now - sLastClickTime <= CLICK_INTERVAL_MS ? sClickCount + 1 : 1;
        sLastClickTime = now;
        if (sClickCount >= CLICK_TIMES) {
            // Reset to 0 so that a sixth quick tap starts a new run at 1 instead of toggling
            // straight back.
            sClickCount = 0;
            sDemoMode = !sDemoMode;
            ToastUtils.show(sDemoMode ? "已进入演示模式" : "已退出演示模式");
        }
    }

    public static boolean isDemoMode() {
        return sDemoMode;
    }
}
