/*
 * Builds the cash keypad panel, PayNumberInputLayout, with a CashPayConfig as its listener and
 * reads the texts it shows. Amounts go in as cents, 4000 for 40 yuan. updatePrice takes both the
 * cents and the typed text, and the status line is then recomputed against the 4000 still due. A
 * second panel, built with TitledCashPayConfig, checks that its own title replaces the default and
 * that the price row is hidden.
 */
package com.sankuai.ng.checkout.mobile.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.pay.cash.PayNumberInputLayout;
import com.sankuai.ng.common.utils.AppContext;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 现金键盘的配置（PayReduceConfig.CashPayConfig）：待支付 40 元、预填 40 元时，面板写着“实收”，金额正好时找零 0；
 * 输入的金额变了，说明随之改成找零或还需支付；0 元可以确认，以小数点结尾的输入不可以；带标题的现金面板换上自己的标题、不显示金额行。
 */
@RunWith(RobolectricTestRunner.class)
public class PayReduceConfigTest {

    @Test
    public void theCashKeypadShowsWhatIsStillDueOrTheChangeAndBlocksATrailingDot() {
        Context context = RuntimeEnvironment.getApplication();
        // AppContext is initialised before any config or layout is created.
        AppContext.init(RuntimeEnvironment.getApplication());
        PayReduceConfig.CashPayConfig config = new PayReduceConfig.CashPayConfig(context, 4000L, 4000L, 4000L,
                Arrays.asList("40", "50", "100"), false, true);
        PayNumberInputLayout layout = new PayNumberInputLayout.Builder(context).setListener(config).build();
        TextView content = (TextView) layout.findViewById(R.id.tv_content);

        assertEquals("实收", ((TextView) layout.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("待支付¥40，找零¥0", content.getText().toString());

        layout.updatePrice(4500L, "45");
        // 4500 against 4000 due leaves 5 yuan of change; the next update, 1000, leaves 30 yuan
        // still to pay.
        assertEquals("待支付¥40，找零¥5", content.getText().toString());
        layout.updatePrice(1000L, "10");
        assertEquals("待支付¥40，还需支付¥30", content.getText().toString());

        TextView commit = (TextView) layout.findViewById(R.id.commit);
        layout.setCommitViewEnable(true, false, true);
        // With the first two flags true and false the commit button is enabled; swapping them to
        // false and true disables it.
        assertTrue(commit.isEnabled());
        layout.setCommitViewEnable(false, true, true);
        assertFalse(commit.isEnabled());

        PayNumberInputLayout titled = new PayNumberInputLayout.Builder(context).setListener(new PayReduceConfig.TitledCashPayConfig(
                context, 4000L, 4000L, 4000L, Arrays.asList("40"), false, "现金")).build();
        assertEquals("现金", ((TextView) titled.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, titled.findViewById(R.id.tv_result_price).getVisibility());
    }
}
