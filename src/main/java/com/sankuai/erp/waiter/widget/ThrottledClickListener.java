/*
 * Drops repeated clicks: onClick forwards to the subclass's onDebouncedClick only when more than
 * minInterval milliseconds have passed since the last forwarded click, then records that time.
 * lastClickTime starts at 0, so the first click passes whenever the clock reading exceeds the
 * interval.
 */
package com.sankuai.erp.waiter.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click listener that ignores clicks arriving within minInterval ms of the last handled one.
 */
public abstract class ThrottledClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Default window, used by the no-argument constructor.
     */
    public static final int MIN_CLICK_INTERVAL = 800; // ms
    public int minInterval;
    /**
     * Wall-clock time of the last forwarded click; ignored clicks leave it unchanged, so they do
     * not extend the window.
     */
    public long lastClickTime;

    public ThrottledClickListener() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "430831ffc72249d976f42bfc1e1fdc87", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "430831ffc72249d976f42bfc1e1fdc87", new Class[0], Void.TYPE);
        } else {
            minInterval = MIN_CLICK_INTERVAL;
            lastClickTime = 0;
        }
    }

    /**
     * The given interval replaces the default window; with 0, only a click in the same millisecond
     * as the last forwarded one is dropped.
     */
    public ThrottledClickListener(int interval) {
        if (PatchProxy.isSupport(new Object[]{new Integer(interval)}, this, patchRedirect, false, "dcbaa2bb94e2e98f4adaa7023111ff85", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(interval)}, this, patchRedirect, false, "dcbaa2bb94e2e98f4adaa7023111ff85", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.minInterval = MIN_CLICK_INTERVAL;
            this.lastClickTime = 0;
            this.minInterval = interval;
        }
    }

    /**
     * Implemented by subclasses; receives only the clicks that pass the interval check in onClick.
     */
    public abstract void onDebouncedClick(View v);

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "5fb65a9b53899ed4446b09330128e870", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "5fb65a9b53899ed4446b09330128e870", new Class[]{View.class}, Void.TYPE);
            return;
        }
        long nowTime = System.currentTimeMillis();
        // When the clock reads before the last handled click, for example after a clock
        // change, the stored time is cleared so this click is handled rather than blocked.
        if (nowTime < lastClickTime) {
            lastClickTime = 0;
        }
        // The comparison is strict: with 800 ms, a click handled at 10000 blocks one at 10700 and
        // one at exactly 10800, while 10801 goes through.
        if (nowTime - lastClickTime > minInterval) {
            lastClickTime = nowTime;
            onDebouncedClick(v);
        }
    }
}
