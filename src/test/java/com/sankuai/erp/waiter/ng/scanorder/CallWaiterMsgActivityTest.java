/*
 * 老一代的呼叫服务员消息：推送处理把消息体按 "data" 放进通知的 intent（NotificationHelper），点开通知打开 CallWaiterMsgActivity；
 * 它随即关掉自己，一秒后在当前页面上弹出呼叫框，标题是呼叫的桌台。没有跟踪到当前页面时通知照样发出。
 */
package com.sankuai.erp.waiter.ng.scanorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.waiter.ng.scanorder.message.NotificationHelper;
import com.sankuai.erp.waiter.ng.tech.net.ws.PushNotification;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.utils.ActivityTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CallWaiterMsgActivityTest {

    @Test
    public void tappingTheCallWaiterNotificationShowsTheCallDialogForTheTable() {
        AppUtils.init(RuntimeEnvironment.getApplication());
        // 启动时 SdkInitializer 这样登记当前页面的跟踪
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        // The tracker is registered before this activity is built, so its lifecycle callbacks see
        // this activity start.
        Robolectric.buildActivity(Activity.class).setup();
        // notifyTime is three minutes before server time, and the body reaches the notification
        // only as this JSON string.
        String data = "{\"tableId\":5,\"tableName\":\"A1\",\"notifyTime\":" + (ServerTimeUtils.currentTimeMillis() - 3 * 60 * 1000L) + "}";
        NotificationHelper.getInstance().showNotification(
                new PushNotification(System.currentTimeMillis(), "服务员", "A1呼叫服务", "呼叫服务员", data),
                CallWaiterMsgActivity.class);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The test posts only this one notification, so index 0 is the notification just shown.
        Notification notification = Shadows.shadowOf(manager).getAllNotifications().get(0);
        // Robolectric keeps the PendingIntent's intent, so the tap is simulated by building
        // CallWaiterMsgActivity from that intent.
        Intent tapped = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(CallWaiterMsgActivity.class.getName(), tapped.getComponent().getClassName());

        CallWaiterMsgActivity page = Robolectric.buildActivity(CallWaiterMsgActivity.class, tapped).setup().get();
        // The activity is already finishing right after setup, before the dialog appears.
        assertTrue(page.isFinishing());
        // idleFor runs the task delayed by one second, and idle then drains anything that task
        // posted.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The newest dialog must be a ConfirmDialog, and its title must hold the table name from
        // the data.
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("A1", dialog.title.get());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void withNoTrackedPageTheNotificationIsStillPosted() {
        // With no current page, posting must still go through and leave exactly one notification,
        // even with a body of {}.
        ActivityTracker.getInstance().setCurrentActivity(null);
        NotificationHelper.getInstance().showNotification(
                new PushNotification(1L, "服务员", "A1呼叫服务", "呼叫服务员", "{}"), CallWaiterMsgActivity.class);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, Shadows.shadowOf(manager).getAllNotifications().size());
    }
}
