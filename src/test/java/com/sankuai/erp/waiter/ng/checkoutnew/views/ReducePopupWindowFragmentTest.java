/*
 * 旧版结账的减免方式弹窗（ReducePopupWindowFragment，NewCheckoutFragment 用它）：五个固定选项；按应付与抹掉的数
 * 决定哪些可选、选中哪项（抹掉的正是末位、末两位、末三位时选抹分、抹角、抹元，否则选抹任意金额并显示数额）；
 * 点一项通知监听者并关闭弹窗，不可选的行点了不算。
 */
package com.sankuai.erp.waiter.ng.checkoutnew.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.bean.ReduceVO;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Hosts the popup in a bare FragmentActivity, so only the fragment's own views and logic are
 * exercised.
 */
@RunWith(RobolectricTestRunner.class)
public class ReducePopupWindowFragmentTest {

    @Test
    public void inputDecidesTheOptionsAndAClickReportsItThenCloses() {
        AppUtils.init(RuntimeEnvironment.application);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        ReducePopupWindowFragment popup = new ReducePopupWindowFragment();
        final List<String> selected = new ArrayList<>();
        // The listener records only names, so the checks can tell both which option was reported
        // and how many times.
        popup.setOnReduceSelectedListener(vo -> selected.add(vo.getName()));

        popup.isInManager(fm);
        // Flushes the transaction queued by isInManager so the popup's view exists before it is
        // checked and searched.
        fm.executePendingTransactions();
        assertTrue(popup.isShowing());
        ListView list = (ListView) popup.getView().findViewById(R.id.list_view);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("取消", ((TextView) popup.getView().findViewById(R.id.tv_cancel)).getText().toString());

        // With 1200 due and 35 removed, the expected choice is 抹角.
        popup.applyInput(1200, 35);
        assertEquals("抹角", popup.getSelected().getName());
        // With 1000 due and 1005 removed, the custom option is chosen, and its number shows 1005
        // fen as "10.05".
        popup.applyInput(1000, 1005);
        assertEquals("抹任意金额", popup.getSelected().getName());
        assertEquals(ReduceVO.TYPE_CUSTOME, popup.getSelected().getType());
        assertEquals("10.05", popup.getSelected().getNum());
        assertFalse(popup.getItems().get(2).isEnabled());
        // Refreshed so that the row views built next reflect the new enabled state of each item.
        popup.refreshAdapter();

        View disabledRow = list.getAdapter().getView(2, null, list);
        // Clicking the disabled row at position 2 must not reach the listener.
        popup.onItemClick(list, disabledRow, 2, 2);
        assertTrue(selected.isEmpty());

        popup.onItemClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        // The popup's dismissal is a fragment transaction, so the queue is flushed before
        // isShowing is checked.
        fm.executePendingTransactions();
        assertEquals("[抹分]", selected.toString());
        assertFalse(popup.isShowing());
    }
}
