/*
 * 旧版子桌台弹窗：内容按 2x2 分页，多于一页时显示页码圆点；点关闭按钮关闭并移出 FragmentManager。
 */
package com.sankuai.erp.waiter.ng.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ArrayAdapter;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.app.PopupWindowFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WaiterTablePopupWindowFragmentTest {

    @Test
    public void fiveTablesMakeTwoPagesAndTheCloseButtonDismisses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        WaiterTablePopupWindowFragment popup = PopupWindowFragment.findOrCreate(fm, "tables", WaiterTablePopupWindowFragment.class);
        // Five entries on 2x2 pages: four fill the first page and the fifth needs a second, so the
        // pager reports 2 pages.
        popup.setContentAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                new String[]{"A1", "A2", "A3", "A4", "A5"}));

        // After this call and the pending transactions, the popup reports itself showing.
        popup.isInManager(fm);
        fm.executePendingTransactions();
        assertTrue(popup.isShowing());

        View view = popup.getView();
        assertEquals(2, ((ViewPager) view.findViewById(R.id.view_pager)).getAdapter().getCount());
        // With more than one page, the page indicator view is visible.
        assertEquals(View.VISIBLE, view.findViewById(R.id.view_index).getVisibility());

        // Clicking close dismisses the popup. Afterwards no fragment remains under the class-name
        // tag, which is the lookup used here rather than the "tables" name passed to findOrCreate.
        view.findViewById(R.id.iv_close).performClick();
        fm.executePendingTransactions();
        assertFalse(popup.isShowing());
        assertNull(fm.findFragmentByTag(WaiterTablePopupWindowFragment.class.getName()));
    }
}
