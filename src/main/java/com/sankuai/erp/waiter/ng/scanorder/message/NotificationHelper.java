/*
 * Posts, cancels and clears status-bar notifications for NotificationMessage objects through one
 * lazily created instance. showNotification builds an intent to the given activity class carrying
 * the message's single extra and wraps it in a PendingIntent. On Oreo and later it also makes sure
 * the channel exists, then posts under an int id that toNotificationId folds from the message's
 * long id. cancelNotification folds its argument the same way, so a notification is cancelled with
 * the same long id it was posted with. The NotificationManager is always taken from the
 * application instance.
 */
package com.sankuai.erp.waiter.ng.scanorder.message;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.utils.ActivityTracker;
import com.sankuai.erp.waiter.utils.AndroidVersion;

import java.util.UUID;

public class NotificationHelper {
    /**
     * Read by every PatchProxy guard here. When a guard reports support, the dispatched call
     * replaces the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used both to create the channel and on every posted notification. Changing it in one place
     * only would send notifications to a channel that was never created.
     */
    private static final String CHANNEL_ID = "com.sankuai.erp.waiter.ng";
    private static final String CHANNEL_NAME = "waiter";
    /**
     * Set by the first getInstance call and then reused.
     */
    private static NotificationHelper instance;
    private static final long[] VIBRATE_PATTERN;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "60a78a18a79aa7ca8330fd93bc32a568", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "60a78a18a79aa7ca8330fd93bc32a568", new Class[0], Void.TYPE);
            // When the static initializer is patched, the pattern stays null.
            VIBRATE_PATTERN = null;
        } else {
            // In Android's vibrate pattern the values alternate off and on times in milliseconds:
            // start at once, buzz 100, pause 150, buzz 100.
            VIBRATE_PATTERN = new long[]{0L, 100L, 150L, 100L};
        }
    }

    public NotificationHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "632409cc088f59aa9d13a24fb6b502d6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "632409cc088f59aa9d13a24fb6b502d6", new Class[0], Void.TYPE);
        }
    }

    public static NotificationHelper getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fc7550e1ba1286d7e35c5280e74ab4d9", 4611686018427387904L, new Class[0], NotificationHelper.class)) {
            return (NotificationHelper) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fc7550e1ba1286d7e35c5280e74ab4d9", new Class[0], NotificationHelper.class);
        }
        // The outer check skips the lock once the instance exists.
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                // The inner check stops a second thread that also saw null from creating another
                // instance while the first held the lock.
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    public void showNotification(NotificationMessage notificationMessage, Class cls) {
        if (PatchProxy.isSupport(new Object[]{notificationMessage, cls}, this, changeQuickRedirect, false, "e2a49d08bea85c95d61c26bea5644b27", 4611686018427387904L, new Class[]{NotificationMessage.class, Class.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{notificationMessage, cls}, this, changeQuickRedirect, false, "e2a49d08bea85c95d61c26bea5644b27", new Class[]{NotificationMessage.class, Class.class}, Void.TYPE);
            return;
        }
        // The foreground activity, when one is tracked, is used as the context for the intent and
        // the PendingIntent.
        ContextWrapper currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        // With no activity tracked, the application context builds the tap intent instead.
        if (currentActivity == null) {
            currentActivity = BaseApplication.getInstance();
        }
        Intent intent = new Intent(currentActivity, cls);
        // Each message carries exactly one key and Serializable value for the target activity to
        // read.
        intent.putExtra(notificationMessage.getExtraKey(), notificationMessage.getExtraValue());
        // Android requires NEW_TASK when an activity is started from a non-activity context such
        // as the application fallback.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A random request code keeps each PendingIntent separate, so FLAG_UPDATE_CURRENT
        // does not overwrite an earlier notification's extras. Codes can still
        // collide, though rarely.
        PendingIntent activity = PendingIntent.getActivity(currentActivity, UUID.randomUUID().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) BaseApplication.getInstance().getSystemService("notification");
        // Without a manager nothing is posted, and the PendingIntent built above goes unused.
        if (notificationManager == null) {
            return;
        }
        // This fixed colour is kept only if the resource lookup below throws. The error is logged
        // and posting continues.
        int rgb = Color.rgb(255, 112, 73);
        try {
            rgb = BaseApplication.getInstance().getResources().getColor(R.color.np_colorPrimary);
        } catch (Exception e) {
            Logger.error(e);
        }
        // Channels exist only on Android 8.0 and later. The channel is created on every post, and
        // repeated creation with the same id makes no duplicate.
        if (AndroidVersion.isOreoOrLater()) {
            createNotificationChannel(notificationManager);
        }
        // Defaults 5 is sound plus lights and "msg" is the message
        // category. The shown time is the posting time, not the message timestamp.
        notificationManager.notify(toNotificationId(notificationMessage.getNotificationId()), new NotificationCompat.Builder(BaseApplication.getInstance()).setTicker(notificationMessage.getTicker()).setSmallIcon(R.mipmap.nc_ic_launcher).setAutoCancel(true).setColor(rgb).setLargeIcon(BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), R.mipmap.nc_ic_launcher)).setContentTitle(notificationMessage.getTitle()).setContentText(notificationMessage.getContent()).setContentIntent(activity).setVibrate(VIBRATE_PATTERN).setDefaults(5).setPriority(NotificationCompat.PRIORITY_MAX).setCategory("msg").setWhen(System.currentTimeMillis()).setChannelId(CHANNEL_ID).build());
    }

    /**
     * Safe to call only on API 26 or later. Its one caller checks isOreoOrLater first, and since
     * the method is private there is no other caller.
     */
    @SuppressLint({"NewApi"})
    private void createNotificationChannel(NotificationManager notificationManager) {
        if (PatchProxy.isSupport(new Object[]{notificationManager}, this, changeQuickRedirect, false, "8af119c3eb77b6362ffc0494a9411b1e", 4611686018427387904L, new Class[]{NotificationManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{notificationManager}, this, changeQuickRedirect, false, "8af119c3eb77b6362ffc0494a9411b1e", new Class[]{NotificationManager.class}, Void.TYPE);
        } else {
            // On Oreo and later the channel's importance governs how intrusive the notification
            // is, in place of the builder's PRIORITY_MAX.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /**
     * Pass the same long id that getNotificationId returned when the notification was shown.
     */
    public void cancelNotification(long messageId) {
        if (PatchProxy.isSupport(new Object[]{new Long(messageId)}, this, changeQuickRedirect, false, "9d4dd03065493512a43e6f7c64f468bd", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(messageId)}, this, changeQuickRedirect, false, "9d4dd03065493512a43e6f7c64f468bd", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        NotificationManager notificationManager = (NotificationManager) BaseApplication.getInstance().getSystemService("notification");
        if (notificationManager != null) {
            notificationManager.cancel(toNotificationId(messageId));
        }
    }

    /**
     * Clears every notification this app has posted, not only those from this helper.
     */
    public void cancelAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6b5313332de82823f7f83ad3c806467", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6b5313332de82823f7f83ad3c806467", new Class[0], Void.TYPE);
            return;
        }
        NotificationManager notificationManager = (NotificationManager) BaseApplication.getInstance().getSystemService("notification");
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    // Folds a long message id into the int range used for notification ids.
    public int toNotificationId(long messageId) {
        if (PatchProxy.isSupport(new Object[]{new Long(messageId)}, this, changeQuickRedirect, false, "1d2ce850a4b48a4f25243d006ea6c090", 4611686018427387904L, new Class[]{Long.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Long(messageId)}, this, changeQuickRedirect, false, "1d2ce850a4b48a4f25243d006ea6c090", new Class[]{Long.TYPE}, Integer.TYPE)).intValue();
        }
        // Ids up to Integer.MAX_VALUE are cast unchanged. Larger ones are reduced modulo it, so
        // 2147483650 becomes 3.
        return messageId > Integer.MAX_VALUE ? (int) (messageId % Integer.MAX_VALUE) : (int) messageId;
    }
}
