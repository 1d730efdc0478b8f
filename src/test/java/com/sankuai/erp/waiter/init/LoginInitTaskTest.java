/*
 * 登录状态丢失：页面发现未登录时在 RxBus 上发 NotifyEvent，启动任务 LoginInitTask 收到后在当前界面弹出
 * 只能点“重新登录”离开的提示框
 */
package com.sankuai.erp.waiter.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.init.common.ActivityStackManager;
import com.sankuai.ng.business.common.service.event.NotifyEvent;
import com.sankuai.ng.rxbus.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginInitTaskTest {

    @Test
    public void lostLoginShowsABlockingReloginDialog() {
        Application app = RuntimeEnvironment.getApplication();
        // The tracker is registered before the activity is built, so that activity's lifecycle
        // callbacks are seen. The dialog is expected to appear on that current page.
        app.registerActivityLifecycleCallbacks(new ActivityStackManager());
        // A plain Activity, created and resumed, serves as the page the dialog shows on.
        Robolectric.buildActivity(Activity.class).setup();
        // init() must run before the post below, so that something is listening for NotifyEvent.
        new LoginInitTask().init();

        RxBus.getInstance().post(new NotifyEvent());
        // Showing the dialog may be posted to the main thread, so idle the looper before looking
        // for it.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("登录状态异常，请重新登录",
                ((TextView) dialog.findViewById(R.id.widget_common_dialog_message)).getText().toString());
        assertEquals("重新登录",
                ((TextView) dialog.findViewById(R.id.widget_common_dialog_confirm)).getText().toString());
        // 返回键关不掉
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // With both back press and outside touch blocked, only the confirm button can close the
        // dialog.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
    }
}
