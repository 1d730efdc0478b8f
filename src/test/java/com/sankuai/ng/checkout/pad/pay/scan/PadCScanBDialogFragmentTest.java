package com.sankuai.ng.checkout.pad.pay.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.consants.enums.PayTypeEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * 结账页的 C 扫 B 收款码弹窗：金额大于 0 时弹出、显示金额并向支付网关取收款码；这里没有支付网关，取码失败，
 * 弹窗换成错误信息与刷新按钮。金额为 0 的弹窗自己关掉。
 */
@RunWith(RobolectricTestRunner.class)
public class PadCScanBDialogFragmentTest {

    private FragmentActivity activity;

    @Before
    public void started() {
        AppContext.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void withNoPayGatewayTheCodeFailsAndTheErrorWithRefreshShows() throws Exception {
        PadCScanBDialogFragment dialog = PadCScanBDialogFragment.newInstance(activity.getSupportFragmentManager(),
                "o1", "101", PayTypeEnum.SCAN.getTypeId(), 2800L);
        ShadowLooper.idleMainLooper();
        View view = dialog.getView();
        assertTrue(((TextView) view.findViewById(R.id.pad_online_pay_sum)).getText().toString().startsWith("28"));

        View error = view.findViewById(R.id.pad_online_pay_error_container);
        long end = System.currentTimeMillis() + 30000;
        while (error.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.pad_online_pay_normal_container).getVisibility());
        assertFalse(((TextView) view.findViewById(R.id.pad_online_pay_error_msg)).getText().toString().isEmpty());
        assertEquals(View.VISIBLE, view.findViewById(R.id.pad_online_pay_refresh).getVisibility());
    }

    @Test
    public void anAmountOfZeroClosesTheDialog() {
        PadCScanBDialogFragment dialog = PadCScanBDialogFragment.newInstance(activity.getSupportFragmentManager(),
                "o1", "101", PayTypeEnum.SCAN.getTypeId(), 0L);
        ShadowLooper.idleMainLooper();
        assertNull(dialog.getView());
        assertFalse(dialog.isAdded());
    }
}
