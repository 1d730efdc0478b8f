/*
 * 服务到期/未购买（年费、配额）：网络层把 NEED_BUY 类错误码交给 ExceptionCenter，启动任务 SaaSControlInit 收到 NeedBuyEvent 后
 * 在当前界面弹出服务端下发的提示；其他错误码不弹
 */
package com.sankuai.erp.waiter.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.init.common.ActivityStackManager;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErpCommonErrorCode;
import com.sankuai.ng.common.network.exception.ExceptionCenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SaaSControlInitTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The tracker is registered before building the activity, so the dialog has a current page
        // to show on.
        app.registerActivityLifecycleCallbacks(new ActivityStackManager());
        Robolectric.buildActivity(Activity.class).setup();
        // init() must subscribe before any exception is handled in the tests below.
        new SaaSControlInit().init();
    }

    @Test
    public void serviceExpiredShowsTheServersMessage() {
        // The builder chain returns the ApiException itself, so e is both handled and checked
        // afterward.
        ApiException e = ApiException.builder().errorCode(ErpCommonErrorCode.CODE_NEED_BUY_LS_TIMEOUT).errorMsg("门店服务已到期，请续费后使用");
        ExceptionCenter.handleException(e);
        shadowOf(Looper.getMainLooper()).idle();

        // isHandle true shows the need-buy path marked the exception as handled.
        assertTrue(e.isHandle());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog text is the errorMsg the exception carried, not a fixed string.
        assertEquals("门店服务已到期，请续费后使用",
                ((TextView) dialog.findViewById(R.id.widget_common_dialog_message)).getText().toString());
    }

    @Test
    public void otherErrorsShowNothing() {
        // A server error code falls outside the need-buy group.
        ExceptionCenter.handleException(ApiException.builder().errorCode(ErpCommonErrorCode.CODE_SERVER_ERROR).errorMsg("服务器异常"));
        shadowOf(Looper.getMainLooper()).idle();

        // No dialog is recorded at all, so the server error produced no popup.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
