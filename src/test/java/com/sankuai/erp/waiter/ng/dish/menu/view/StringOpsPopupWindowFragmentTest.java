/*
 * 旧版字符串操作弹窗：每个字符串一行，"-" 为分隔线；点一行先通知监听者（位置含分隔线）再关闭弹窗；
 * Pad版（本构建）弹窗不沉浸式显示（沉浸式只在正常点餐版）。
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ImmersiveUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StringOpsPopupWindowFragmentTest {

    @Test
    public void clickedRowIsReportedWithItsPositionThenThePopupCloses() {
        AppUtils.init(RuntimeEnvironment.application);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        StringOpsPopupWindowFragment popup = new StringOpsPopupWindowFragment();
        popup.setItems(Arrays.asList("退菜", "-", "转菜"), true);
        final List<String> clicked = new ArrayList<>();
        popup.setListener((item, position) -> clicked.add(item + "@" + position));

        popup.isInManager(fm);
        fm.executePendingTransactions();
        assertTrue(popup.isShowing());
        assertEquals(0, popup.getView().getSystemUiVisibility() & ImmersiveUtils.IMMERSIVE_STICKY_FLAGS);

        ViewGroup rows = (ViewGroup) popup.getView().findViewById(R.id.content_layout);
        assertEquals(4, rows.getChildCount());
        assertFalse(rows.getChildAt(1) instanceof TextView);
        assertEquals("取消", ((TextView) rows.getChildAt(3)).getText().toString());

        // Row 2 holds "转菜". Its position is 2, not 1, because the separator row is counted too.
        rows.getChildAt(2).performClick();
        // Applies any transaction the click queued, so the popup's closed state can be seen by the
        // checks below.
        fm.executePendingTransactions();

        // A single entry shows the listener fired once, with the clicked text and its
        // separator-inclusive position.
        assertEquals(Arrays.asList("转菜@2"), clicked);
        assertFalse(popup.isShowing());
    }
}
