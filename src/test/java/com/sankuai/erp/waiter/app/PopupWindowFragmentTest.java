/*
 * 旧版弹窗基类（PopupWindowFragment，菜品/操作/桌台弹窗的父类）：加入 FragmentManager 后在当前页面上弹出窗口；
 * 关闭窗口（如操作列表选中一项后 dismissWindow）时 Fragment 一并移除；按 tag 找回已有的弹窗。
 */
package com.sankuai.erp.waiter.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupWindowFragmentTest {

    /**
     * A minimal popup whose whole view is one TextView. It is public and static with an implicit
     * no-arg constructor, as fragments created from a class must be.
     */
    public static class TextPopup extends PopupWindowFragment {
        @Override
        public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setText("取消");
            return view;
        }
    }

    @Test
    public void popupShowsOverThePageAndLeavesTheManagerWhenDismissed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        TextPopup popup = PopupWindowFragment.findOrCreate(fm, TextPopup.class.getName(), TextPopup.class);

        // After the test calls isInManager with the manager and the pending transactions are
        // executed synchronously, the popup is expected to be showing.
        popup.isInManager(fm);
        fm.executePendingTransactions();

        assertTrue(popup.isShowing());
        // The same tag finds the fragment already in the manager, so no second popup is created.
        assertSame(popup, PopupWindowFragment.findOrCreate(fm, TextPopup.class.getName(), TextPopup.class));

        popup.dismissWindow();
        fm.executePendingTransactions();

        assertFalse(popup.isShowing());
        assertNull(fm.findFragmentByTag(TextPopup.class.getName()));
        // Once the tag is gone from the manager, findOrCreate builds a fresh instance.
        assertNotSame(popup, PopupWindowFragment.findOrCreate(fm, TextPopup.class.getName(), TextPopup.class));
    }

    @Test
    public void tapOutsideLeavesThePopupOpenWhenCancelOnTouchOutsideIsOff() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        TextPopup popup = PopupWindowFragment.findOrCreate(fm, TextPopup.class.getName(), TextPopup.class);
        popup.setCanceledOnTouchOutside(false);

        popup.isInManager(fm);
        fm.executePendingTransactions();
        View window = popup.getView().getRootView();
        // The touch lands at (-10, -10), outside the popup's content bounds.
        MotionEvent outside = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -10f, -10f, 0);
        window.dispatchTouchEvent(outside);
        outside.recycle();
        // Flush the transactions so that any dismissal the touch triggered would already be
        // committed before the assertions.
        fm.executePendingTransactions();

        assertTrue(popup.isShowing());
        assertSame(popup, fm.findFragmentByTag(TextPopup.class.getName()));
    }
}
