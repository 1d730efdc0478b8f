/*
 * Shows ThirdPayCancelDialog over a bare activity and only then sets its pay name, a 2800-cent
 * maximum and a callback that records every call into calls. Each confirm goes through confirm(),
 * which first moves the main looper clock past the repeated-click window. Accepted amounts arrive
 * as cents, 28 as 2800 and 12.5 as 1250, while the dialog stays shown.
 */
package com.sankuai.ng.checkout.pad.pay.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.bean.ThirdPayParams;
import com.sankuai.ng.common.utils.AppContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * 撤销第三方支付弹窗：输入框预填可撤销的全额（28 元）；超过它的金额提示并留在弹窗，不超过的按分交给回调；关闭先告诉回调再关掉。
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPayCancelDialogTest {

    /**
     * Records "close" for a close and the Long amount for each confirm, in call order.
     */
    private final List<Object> calls = new ArrayList<>();

    private ThirdPayCancelDialog dialog;

    @Before
    public void shown() {
        AppContext.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog = new ThirdPayCancelDialog();
        dialog.show(activity.getSupportFragmentManager(), "third");
        // Runs the show transaction now so getView() returns the created view in every test.
        activity.getSupportFragmentManager().executePendingTransactions();
        dialog.setPayName("微信");
        dialog.setMaxAmount(2800L);
        dialog.setCallback(new ThirdPayParams.OnThirdPayClickCallback() {
            @Override
            public void onCloseClick() {
                calls.add("close");
            }

            @Override
            public void onCancelPayConfirm(long amount) {
                calls.add(amount);
            }
        });
    }

    @Test
    public void anAmountOverThePaidOneIsRefusedAndUpToItGoesToTheCallbackInCents() {
        EditText input = dialog.getView().findViewById(R.id.amount_input);
        assertTrue(input.getText().toString().startsWith("28"));

        input.setText("30");
        confirm();
        ShadowLooper.idleMainLooper();
        // 30 exceeds the 28 maximum, so only the toast appears and nothing reaches the callback.
        assertEquals("撤销金额不能超过支付金额", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(calls.isEmpty());

        input.setText("28");
        confirm();
        input.setText("12.5");
        confirm();
        assertEquals(2, calls.size());
        // These resolve to assertEquals(Object, Object), so the recorded values must be boxed
        // Longs, not Integers.
        assertEquals(2800L, calls.get(0));
        assertEquals(1250L, calls.get(1));
        assertTrue(dialog.isAdded());
    }

    @Test
    public void aClearedAmountIsNotPassedToTheCallback() {
        EditText input = dialog.getView().findViewById(R.id.amount_input);
        // An emptied field neither calls back nor closes the dialog.
        input.setText("");
        confirm();
        ShadowLooper.idleMainLooper();
        assertTrue(calls.isEmpty());
        assertTrue(dialog.isAdded());
    }

    /** 点击间隔过 500ms 的防重复点击再点确认 */
    private void confirm() {
        // 600 ms is past the 500 ms window, so back-to-back confirms within one test are not
        // swallowed.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        dialog.getView().findViewById(R.id.waiter_third_cancel_confirm).performClick();
    }

    @Test
    public void closingTellsTheCallbackAndDismisses() {
        assertEquals("微信", ((TextView) dialog.getView().findViewById(R.id.third_cancel_pay_name)).getText().toString());
        dialog.getView().findViewById(R.id.mobile_third_close).performClick();
        ShadowLooper.idleMainLooper();
        // Both hold once the looper has run: close was recorded and the dialog is no longer added.
        assertEquals("close", calls.get(0));
        assertFalse(dialog.isAdded());
    }
}
