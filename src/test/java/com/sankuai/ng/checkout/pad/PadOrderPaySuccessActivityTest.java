/*
 * Drives the pay-success activity under Robolectric. The test checks the title, shows that a back
 * press leaves the activity open, then opens the verify dialog from the change-mode button and
 * types codes on its number pad. A wrong code must show a toast and keep the activity, while the
 * current month and day as four digits must finish it. Both attempts go through one dialog
 * instance, so each attempt clears the pad first.
 */
package com.sankuai.ng.checkout.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.pad.verify.PadVerifyDialogFragment;
import com.sankuai.ng.common.utils.AppContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * 全额支付后的锁定页（结账页付清后打开）：显示支付成功，返回键离不开；点“切换模式”弹出验证框，验证码（当天月日四位）
 * 输错得到代码自己的提示、页面留着，输对才关闭页面。
 */
@RunWith(RobolectricTestRunner.class)
public class PadOrderPaySuccessActivityTest {

    private PadOrderPaySuccessActivity activity;

    @Before
    public void paidInFull() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // Runs before each test, so every test gets a fresh activity that setup() has taken
        // through create, start and resume.
        activity = Robolectric.buildActivity(PadOrderPaySuccessActivity.class).setup().get();
    }

    /** 在验证框的数字键盘上依次按下 code 各位，再按确定 */
    private static void typeAndCommit(PadVerifyDialogFragment dialog, String code) {
        View pad = dialog.getView();
        // Clearing first matters on the second call: the dialog still holds 9999 from the first
        // attempt, and the new digits could otherwise be added after those four.
        pad.findViewWithTag("clear").performClick();
        for (char c : code.toCharArray()) {
            pad.findViewWithTag(String.valueOf(c)).performClick();
        }
        pad.findViewById(R.id.commit).performClick();
        // Runs the main-thread work posted by commit, so its result (a toast or a finish) is in
        // place before the assertions read it.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theScreenStaysLockedUntilTheDayCodeIsTyped() {
        assertEquals("支付成功", ((TextView) activity.findViewById(R.id.ck_pay_success_title)).getText().toString());
        // A back press must not close this page, so isFinishing stays false.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.ll_change_mode).performClick();
        ShadowLooper.idleMainLooper();
        PadVerifyDialogFragment dialog = (PadVerifyDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("PadVerifyDialogFragment");

        // 9999 can never equal an MMdd code, since there is no month 99, so this always takes the
        // wrong-code path.
        typeAndCommit(dialog, "9999");
        assertEquals("切换模式失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The expected code is formatted just before typing, for example 0305 on March 5.
        typeAndCommit(dialog, new SimpleDateFormat("MMdd", Locale.getDefault()).format(new Date()));
        assertTrue(activity.isFinishing());
    }
}
