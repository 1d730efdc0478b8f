/*
 * Checks that a ViewClickListener built with a 1000 ms interval passes only the first of two
 * back-to-back clicks to onViewClick. It then checks that a click goes through again once
 * Robolectric's system clock moves past the interval.
 */
package com.sankuai.ng.common.widget.mobile;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.util.concurrent.TimeUnit;

/**
 * 防重复点击：间隔内的第二次点击被吞掉，过了间隔再点才响应
 */
@RunWith(RobolectricTestRunner.class)
public class ViewClickListenerTest {

    @Test
    public void secondClickInsideIntervalIsDropped() {
        // A one-element array lets the anonymous listener increment a count the test can read,
        // because captured locals must be effectively final.
        final int[] clicks = {0};
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new ViewClickListener(1000) {
            @Override
            public void onViewClick(View v) {
                clicks[0]++;
            }
        });
        view.performClick();
        view.performClick();
        assertEquals(1, clicks[0]);

        // The shadow clock moves 1001 ms, one more than the interval, and that is what lets the
        // third click through. Without it the third click would be dropped like the second.
        ShadowSystemClock.advanceBy(1001, TimeUnit.MILLISECONDS);
        view.performClick();
        assertEquals(2, clicks[0]);
    }
}
