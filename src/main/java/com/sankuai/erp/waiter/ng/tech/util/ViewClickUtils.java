/*
 * Wraps an OnClickListener so that it fires only after a burst of rapid clicks; withClickThrottle
 * returns a new ThrottledClickListener on each call, each with its own counter and last-click
 * time. A click more than 500 ms after the previous one starts a new streak, and quicker clicks
 * add to it. When the streak reaches the required count, the delegate runs and the count resets.
 */
package com.sankuai.erp.waiter.ng.tech.util;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * View的Click限流
 *
 */
public final class ViewClickUtils {
    public static ChangeQuickRedirect patchRedirect;

    public ViewClickUtils() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ec117e38195f493bc8e4c569eb204a38", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ec117e38195f493bc8e4c569eb204a38", new Class[0], void.class);
            return;
        }
    }

    public static View.OnClickListener withClickThrottle(View.OnClickListener delegate, int withClickCount) {
        if (PatchProxy.isSupport(new Object[]{delegate, new Integer(withClickCount)}, null, patchRedirect, true, "dba42b8642a6dedd0db8762bd6c194b4", 4611686018427387904L, new Class[]{View.OnClickListener.class, int.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{delegate, new Integer(withClickCount)}, null, patchRedirect, true, "dba42b8642a6dedd0db8762bd6c194b4", new Class[]{View.OnClickListener.class, int.class}, View.OnClickListener.class);
        }
        // Each call creates independent state, so two views wrapped separately never share a
        // streak.
        return new ThrottledClickListener(delegate, withClickCount);
    }

    /**
     * 间隔不超过MIN_CLICK_INTERVAL_MS的连续点击达到指定次数时才回调delegate
     */
    private static class ThrottledClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "1fb7691b1d25f8679b9f3e12a784d092", 4611686018427387904L, new Class[]{View.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "1fb7691b1d25f8679b9f3e12a784d092", new Class[]{View.class}, void.class);
                return;
            }
            long currentTime = System.currentTimeMillis();
            // lastClickTime starts at 0, so the first click always opens a streak, and a gap of
            // exactly 500 ms still counts as rapid; the click that opens a streak never reaches
            // the delegate.
            if (currentTime - lastClickTime.get() > MIN_CLICK_INTERVAL_MS) {
                lastClickTime.set(currentTime);
                clickCount.set(1);
                return;
            }
            // Every rapid click moves the window, so the 500 ms is measured from the previous
            // click, not from the start of the streak.
            lastClickTime.set(currentTime);
            // Trace with requiredClicks 3: clicks at 1000, 1200 and 1400 ms give counts 1, 2 and
            // 3, and the third fires. With 1 or less, any click within 500 ms of the previous one
            // fires.
            if (clickCount.incrementAndGet() < requiredClicks) {
                return;
            }
            if (delegate != null) {
                delegate.onClick(v);
            }
            // Resetting to 0 means the next rapid click after firing counts as 1, so another full
            // set of requiredClicks rapid clicks is needed; with a null delegate the count still
            // resets.
            clickCount.set(0);
        }

        public ThrottledClickListener(View.OnClickListener delegate, int withClickCount) {
            if (PatchProxy.isSupport(new Object[]{delegate, new Integer(withClickCount)}, this, patchRedirect, false, "b9b49ff03d70488c8d58fb02119b1e03", 4611686018427387904L, new Class[]{View.OnClickListener.class, int.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{delegate, new Integer(withClickCount)}, this, patchRedirect, false, "b9b49ff03d70488c8d58fb02119b1e03", new Class[]{View.OnClickListener.class, int.class}, void.class);
                return;
            }
            clickCount = new AtomicInteger(0);
            lastClickTime = new AtomicLong();
            this.delegate = delegate;
            requiredClicks = withClickCount;
        }

        /**
         * Clicks in the current streak: 1 after a slow click, 0 right after the delegate fires.
         */
        private AtomicInteger clickCount;
        /**
         * Time in ms of the latest click, from System.currentTimeMillis; 0 before any click.
         */
        private AtomicLong lastClickTime;
        private View.OnClickListener delegate;
        private int requiredClicks;

        /**
         * Only a gap strictly above this breaks a streak.
         */
        private static final long MIN_CLICK_INTERVAL_MS = 500L;
    }
}
