/*
 * 旧版页面的 ButterKnife 绑定（*_ViewBinding，由 ButterKnife 按类名找到）：点菜行的加减器 NumberPeekLayout
 * 建出来就绑好了数字和加减按钮，点加号数量加一。
 */
package com.sankuai.erp.waiter.ng.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OldGenViewBindingTest {

    /**
     * Initialises AppUtils with the application and returns a created, started and resumed
     * FragmentActivity to host the view.
     */
    private FragmentActivity start() {
        AppUtils.init(RuntimeEnvironment.application);
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void numberPeekIsBoundAndItsPlusCounts() {
        // Built in code with null attrs. mPlus and mNumber are usable straight after the
        // constructor, which shows the binding ran during construction.
        NumberPeekLayout peek = new NumberPeekLayout(start(), null);
        // This callback accepts any typed number and never intercepts plus or minus, so clicks
        // change the count directly.
        peek.setCallback(new NumberPeekLayout.CountCallback() {
            @Override
            public boolean onNumberInput(WaiterNumberInputPopupWindowFragment f, View view, double d) {
                return true;
            }

            @Override
            public boolean onPlusIntercept(View view, int i) {
                return false;
            }

            @Override
            public boolean onReduceIntercept(View view, int i) {
                return false;
            }

            @Override
            public void onCountChanged(View view, int i) {
            }
        });
        // Starting from 0, one plus click makes the count 1, and the number text follows it.
        peek.mPlus.performClick();
        assertEquals(1, NumberPeekLayout.getCountOf(peek));
        assertEquals("1", peek.mNumber.getText().toString());
    }

    @Test
    public void typingACountInThePopupWithoutAMaxOrMinSetsIt() {
        FragmentActivity activity = start();
        NumberPeekLayout peek = new NumberPeekLayout(activity, null);
        // Attached to the activity's window; the popup opened below is then looked up in this
        // activity's fragment manager.
        activity.setContentView(peek);
        peek.setCallback(new NumberPeekLayout.CountCallback() {
            @Override
            public boolean onNumberInput(WaiterNumberInputPopupWindowFragment f, View view, double d) {
                return true;
            }

            @Override
            public boolean onPlusIntercept(View view, int i) {
                return false;
            }

            @Override
            public boolean onReduceIntercept(View view, int i) {
                return false;
            }

            @Override
            public void onCountChanged(View view, int i) {
            }
        });

        // 0 时只显示加号：先点一下，再点数字打开键盘
        shadowOf(peek.mPlus).checkedPerformClick();
        // checkedPerformClick throws unless the view is visible and enabled. This step therefore
        // also checks that mNumber became usable once the count left 0.
        shadowOf(peek.mNumber).checkedPerformClick();
        // Commits the popup's fragment transaction so it shows up in getFragments.
        activity.getSupportFragmentManager().executePendingTransactions();
        WaiterNumberInputPopupWindowFragment pad = null;
        // Keeps the last WaiterNumberInputPopupWindowFragment found. If none was added, pad stays
        // null and the next line fails with NullPointerException.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WaiterNumberInputPopupWindowFragment) {
                pad = (WaiterNumberInputPopupWindowFragment) f;
            }
        }
        // Keys are found by their digit tag. Pressing 1 then 2 enters 12, and commit sets the
        // count to 12, replacing the 1 from the earlier plus click rather than adding to it.
        shadowOf((View) pad.getView().findViewWithTag("1")).checkedPerformClick();
        shadowOf((View) pad.getView().findViewWithTag("2")).checkedPerformClick();
        shadowOf((View) pad.getView().findViewById(R.id.commit)).checkedPerformClick();

        assertEquals(12, NumberPeekLayout.getCountOf(peek));
        assertEquals("12", peek.mNumber.getText().toString());
    }
}
