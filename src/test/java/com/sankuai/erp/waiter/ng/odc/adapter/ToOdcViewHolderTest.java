/*
 * 扫码点餐待接单列表的一行：停掉倒计时（接单时）后再绑定另一单，倒计时照常走。
 */
package com.sankuai.erp.waiter.ng.odc.adapter;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItem;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ToOdcViewHolderTest {

    @Test
    public void aRowReusedAfterAnAcceptCountsDownForTheNextOrder() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The row is inflated against a FrameLayout with attachToRoot false, so it gets layout
        // params but no parent. The holder's second argument is null.
        ToOdcViewHolder holder = new ToOdcViewHolder(LayoutInflater.from(page)
                .inflate(R.layout.nw_adapter_odc_item, new FrameLayout(page), false), null);
        holder.bind(order());
        // Stopping the countdown here is what an accept does to the row before the row is bound
        // again.
        holder.cancelCountDown();
        // The text is blanked so that any text starting with 剩余： can only come from the countdown
        // that the second bind starts.
        holder.orderCountDown.setText("");

        holder.bind(order());
        // Runs three seconds of the main looper's scheduled work, so the countdown has time to
        // rewrite the text.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertTrue(holder.orderCountDown.getText().toString().startsWith("剩余："));
    }

    /**
     * Both times are set to now, with status 1, so the order counts as freshly placed.
     */
    private static OdcOrderItem order() {
        OdcOrderItem item = new OdcOrderItem();
        item.status = 1;
        item.orderTime = System.currentTimeMillis();
        item.createdTime = item.orderTime;
        return item;
    }
}
