/*
 * 网络层把服务端的“无权限”（402）和“主POS磁盘满”（608）错误码交给 ExceptionCenter，启动任务 PermissionInit、
 * DiskFullEventInitializer 收到事件后在当前界面弹出各自的提示
 */
package com.sankuai.erp.waiter.init;

import static org.junit.Assert.assertEquals;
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
import com.sankuai.ng.common.utils.ContextUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each test shares the setUp wiring, raises one ApiException through ExceptionCenter and reads the
 * message text back from the newest dialog; Robolectric supplies the real Application, the
 * Activity lifecycle and the main Looper that the dialogs need.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerErrorDialogInitTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // WaiterApplication.onCreate 登记的全局 Context（提示文字由它读取）
        ContextUtils.init(app);
        // ActivityStackManager is registered before the activity is built so that its lifecycle
        // callbacks see that activity being created; registering it afterwards would miss the
        // creation callback.
        app.registerActivityLifecycleCallbacks(new ActivityStackManager());
        Robolectric.buildActivity(Activity.class).setup();
        // Both subscribers are installed before every test, so each exception reaches both of
        // them, and the assertion checks that only the matching one left the latest dialog.
        new PermissionInit().init();
        new DiskFullEventInitializer().init();
    }

    @Test
    public void permissionDeniedShowsThePermissionMessage() {
        ExceptionCenter.handleException(ApiException.builder().errorCode(ErpCommonErrorCode.CODE_PERMISSION_DENIED).errorMsg("无权限"));
        // Draining the main looper runs any work posted to the main thread, such as showing the
        // dialog, before the assertion reads it.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.nw_dialog_permission_denied), shownMessage());
    }

    @Test
    public void mainPosDiskFullShowsTheDiskFullMessage() {
        ApiException e = ApiException.builder().errorCode(ErpCommonErrorCode.CODE_DISK_FULL).errorMsg("disk full");
        ExceptionCenter.handleException(e);
        shadowOf(Looper.getMainLooper()).idle();

        // Only the disk-full case checks that the exception was marked as handled.
        assertTrue(e.isHandle());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.nw_dialog_pos_disk_full), shownMessage());
    }

    private static String shownMessage() {
        // If no dialog was ever created, getLatestDialog returns null, and the test then fails
        // with an exception rather than a clean assertion message.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.widget_common_dialog_message)).getText().toString();
    }
}
