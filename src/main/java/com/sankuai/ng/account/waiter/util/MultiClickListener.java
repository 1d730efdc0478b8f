/*
 * 连续点击：每次点击与上一次相隔不超过 1 秒算连续，连续点够次数才执行一次，然后重新计数
 */
package com.sankuai.ng.account.waiter.util;

import android.os.SystemClock;
import android.view.View;

public final class MultiClickListener implements View.OnClickListener {

    private static final long INTERVAL_MILLIS = 1000L;

    private final View.OnClickListener listener;
    private final int count;
    private int clicks;
    private long lastClickTime;

    private MultiClickListener(View.OnClickListener listener, int count) {
        this.listener = listener;
        this.count = count;
    }

    public static View.OnClickListener create(View.OnClickListener listener, int count) {
        return new MultiClickListener(listener, count);
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // With count 3, clicks at 0, 500 and 1200 ms count 1, 2 and 3 and fire; a gap over 1000 ms
        // restarts the count at 1. lastClickTime starts at 0, so the first click counts as 1
        // unless the device booted less than a second ago.
        clicks = now - lastClickTime <= INTERVAL_MILLIS ? clicks + 1 : 1;
        lastClickTime = now;
        if (clicks >= count) {
            // The count is reset before the listener runs, so the next click starts a new run; a
            // count of 1 or less fires on every click.
            clicks = 0;
            listener.onClick(v);
        }
    }
}
