/*
 * 点菜方式页：列出两种点菜方式，没存过时选中"优先按菜品分类点菜"；点"优先按搜索菜品点菜"后这个方式存进偏好，
 * 选中移到这一行，提示保存成功，页面关闭。
 */
package com.sankuai.ng.business.goods.mobile.activity.ordermode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.business.goods.mobile.ordermode.GoodsOrderMode;
import com.sankuai.ng.business.goods.mobile.ordermode.OrderModeStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsOrderModeActivityTest {

    @Test
    public void choosingSearchFirstSavesTheModeAndClosesThePage() {
        // The app's deferred start runs before the page is built.
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        GoodsOrderModeActivity page = Robolectric.buildActivity(GoodsOrderModeActivity.class).setup().get();
        // Idling runs the work posted during setup, so the list has its two rows before they are
        // read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.findViewById(R.id.rv_content);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("优先按菜品分类点菜", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // With no mode saved, row 0 ("优先按菜品分类点菜") is the selected one.
        assertTrue(list.getChildAt(0).isSelected());
        assertFalse(list.getChildAt(1).isSelected());

        // Row 1 is search-first; the idle lets the save, toast and finish run before they are
        // checked.
        list.getChildAt(1).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // A new OrderModeStore reads SEARCH_FIRST, so the choice was persisted rather than only
        // held by the page.
        assertEquals(GoodsOrderMode.SEARCH_FIRST, new OrderModeStore().loadMode());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }
}
