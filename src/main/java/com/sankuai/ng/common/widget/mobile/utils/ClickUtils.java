/*
 * 点击防抖：包一层点击监听，距上次生效的点击不足给定毫秒数的点击被忽略。wrap 按按钮模式包一层（模式大于 1 时防抖）。
 */
package com.sankuai.ng.common.widget.mobile.utils;

import android.os.SystemClock;
import android.view.View;

public final class ClickUtils {

    private ClickUtils() {
    }

    private static final long WRAP_INTERVAL_MILLIS = 500;

    public static View.OnClickListener wrap(View.OnClickListener listener, int buttonMode) {
        // Mode 1 or lower returns the listener itself; any higher mode gets a 500 ms throttle
        // wrapper.
        return buttonMode > 1 ? throttle(listener, WRAP_INTERVAL_MILLIS) : listener;
    }

    public static View.OnClickListener throttle(final View.OnClickListener listener, final long intervalMillis) {
        return new View.OnClickListener() {
            // Each wrapper keeps its own time. 0 means no click yet, so the first click always
            // passes.
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // With 500 ms, clicks at 1000, 1300 and 1600 ms run, drop and run. A dropped click
                // does not move lastClickTime.
                if (lastClickTime != 0 && now - lastClickTime < intervalMillis) {
                    return;
                }
                lastClickTime = now;
                listener.onClick(v);
            }
        };
    }
}
