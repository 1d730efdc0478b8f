/*
 * Starts the app initializer and a logged-in shop before each test, opens the pad MainActivity,
 * and checks the training-mode watermark and hint dialog against WatermarkHelper's business-test
 * flag. In training mode the watermark view is visible and a hint dialog shows; opening the home
 * page again keeps the watermark but shows no new dialog. Without the flag, the watermark view is
 * absent from the layout and no dialog is shown. The flag is reset after each test because
 * WatermarkHelper is a shared instance.
 */
package com.sankuai.ng.component.home.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.account.waiter.watermark.WatermarkHelper;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.component.home.pad.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * 平板首页的训练模式：门店处在训练模式（business test）时，首页铺上测试环境水印，并只提示一次“当前为训练模式”；
 * 不在训练模式时既无水印也无提示
 */
@RunWith(RobolectricTestRunner.class)
public class PadTrainingModeTest {

    @Before
    public void startTheApp() {
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        // Marks the shop as logged in, with poi id 9 and account id 7, before any home page opens.
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7).setLogin(true);
    }

    @After
    public void leaveTrainingMode() {
        // WatermarkHelper's business-test flag outlives a test, so it is turned off here to keep
        // the next test out of training mode.
        WatermarkHelper.getInstance().setBusinessTest(false);
    }

    @Test
    public void trainingModeShowsTheWatermarkAndHintsOnce() {
        WatermarkHelper.getInstance().setBusinessTest(true);

        MainActivity home = openHome();
        View watermark = home.findViewById(R.id.account_testenv_watermark_view);
        assertEquals(View.VISIBLE, watermark.getVisibility());
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("当前为训练模式，可使用收银等功能", messageOf(hint));

        hint.dismiss();
        MainActivity again = openHome();
        assertEquals(View.VISIBLE, again.findViewById(R.id.account_testenv_watermark_view).getVisibility());
        // assertSame shows that the latest dialog is still the first hint, so the second opening
        // did not show the hint again.
        assertSame(hint, ShadowDialog.getLatestDialog());
    }

    @Test
    public void outsideTrainingModeThereIsNoWatermark() {
        MainActivity home = openHome();
        // Outside training mode the watermark view is not in the hierarchy at all, so findViewById
        // returns null rather than a hidden view.
        assertNull(home.findViewById(R.id.account_testenv_watermark_view));
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static MainActivity openHome() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The theme is set on the activity before setup creates it, so the layout inflates under
        // that theme.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        MainActivity home = controller.setup().get();
        // Idling runs the tasks posted while the activity started, so the asserts see their
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Reads the message text from the dialog's widget_common_dialog_message view, so the dialog
     * must use the CommonDialog layout.
     */
    private static String messageOf(Dialog dialog) {
        TextView message = dialog.findViewById(R.id.widget_common_dialog_message);
        return message.getText().toString();
    }
}
