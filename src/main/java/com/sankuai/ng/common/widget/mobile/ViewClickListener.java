/*
 * Each instance keeps its own last accepted click time, so buttons that share one instance also
 * share the interval.
 */
package com.sankuai.ng.common.widget.mobile;

import android.os.SystemClock;
import android.view.View;

/**
 * 防重复点击的点击监听：两次点击间隔小于 interval（默认 500ms）时后一次不响应，其余交给 onViewClick
 */
public abstract class ViewClickListener implements View.OnClickListener {

    private static final long DEFAULT_INTERVAL = 500;

    private final long interval;

    private long lastClickTime;

    public ViewClickListener() {
        this(DEFAULT_INTERVAL);
    }

    public ViewClickListener(long interval) {
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // A value of 0 means no click has been accepted yet. Dropped clicks leave lastClickTime
        // unchanged: with an interval of 500, clicks at 1000, 1300 and 1600 ms run, are dropped
        // and run.
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return;
        }
        lastClickTime = now;
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
