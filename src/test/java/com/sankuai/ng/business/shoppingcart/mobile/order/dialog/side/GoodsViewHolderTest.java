/*
 * 退加料弹窗的一行被列表复用：一行改过退的数量后滚走、绑到别的加料，再滚回来时仍显示并保留各自的退的数量。
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog.side;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.mobile.view.NumberLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric inflates the holder's layout and dispatches clicks on real views.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsViewHolderTest {

    @Test
    public void aRecycledRowShowsAndKeepsEachAddOnsOwnRefundCount() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The holder is inflated against a throwaway FrameLayout parent, then its itemView becomes
        // the page's content, so its views are attached and clickable.
        GoodsViewHolder holder = GoodsViewHolder.create(page, new FrameLayout(page));
        page.setContentView(holder.itemView);
        // Egg starts with 3 to refund out of 3, and rice with 1 out of 1.
        RefundItem egg = item("加蛋", 3);
        RefundItem rice = item("加饭", 1);
        NumberLayout counter = holder.itemView.findViewById(R.id.refund_count_nl);

        holder.bind(egg, 0, 1);
        // checkedPerformClick fails unless the decrease button is shown and enabled; the click
        // lowers egg's refund count from 3 to 2.
        shadowOf(counter.getBtnDecrease()).checkedPerformClick();
        // Binding rice and then egg again to the same holder stands in for the list recycling the
        // row.
        holder.bind(rice, 1, 1);
        holder.bind(egg, 0, 1);

        // The decrease changed egg alone (2), rice keeps its default 1, and the shared counter
        // view shows egg's 2 again after rebinding.
        assertEquals(2, egg.getRefundCount());
        assertEquals(1, rice.getRefundCount());
        assertEquals("2", counter.getNumView().getText().toString());
    }

    /** 同弹窗建行：默认全退 */
    private static RefundItem item(String name, int count) {
        RefundItem item = new RefundItem();
        item.setName(name);
        item.setTotalCount(count);
        item.setDefaultRefundCount(count);
        return item;
    }
}
