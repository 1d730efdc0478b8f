/*
 * 老一代会员标签控件（MemberLabelView）：设了标签后量一次，控件按显示的标签定下自己的大小。
 */
package com.sankuai.erp.waiter.ng.member.view;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Sets two labels, measures the view once under at-most bounds and checks that it reports a
 * non-zero width and height.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberLabelViewTest {

    @Test
    public void measuringSetsTheSizeOfTheShownLabels() {
        MemberLabelView view = new MemberLabelView(RuntimeEnvironment.getApplication());
        view.setLabels(Arrays.asList("老顾客", "VIP"));
        // AT_MOST lets the view choose its own size up to 1000 px each way. A zero size would mean
        // the labels added nothing to the measurement.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        assertTrue(view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0);
    }
}
