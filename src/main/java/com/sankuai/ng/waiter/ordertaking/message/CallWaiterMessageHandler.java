/*
 * Turns incoming call-waiter WebSocket messages into system notifications for tables this device
 * manages. handleMessage passes the raw data to handleCallWaiterMessage, which parses it into a
 * CallWaiterMessageBean and checks its table id against the managed tables from
 * ITableComponentWaiter. On a match, it builds a CallWaiterNotifyMessage that carries the raw JSON
 * as its extra. showNotification then wraps an intent for CallWaiterMsgActivity, creates the
 * channel on Android O and above, and posts the notification with an id derived from the message
 * time.
 */
package com.sankuai.ng.waiter.ordertaking.message;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.table.common.ITableComponentWaiter;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.waiter.ordertaking.bean.CallWaiterMessageBean;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import java.util.UUID;

/**
 * 呼叫服务员消息处理器
 */
public class CallWaiterMessageHandler implements MessageHandler {
    /**
     * Vibration timings in milliseconds as Android reads them: a start delay, then alternating on
     * and off durations.
     */
    private final static long[] VIBRATE_PATTERN = {0, 100, 150, 100};
    /**
     * The same id is used both to create the channel and in setChannelId, so notifications on
     * Android O and above land in that channel.
     */
    private final static String CHANNEL_ID = "com.sankuai.ng.common.widget.mobile";
    private final static String CHANNEL_NAME = "waiter";
    public final static String TAG = "CallWaiterMessageHandler";

    /**
     * Looked up lazily from ServiceLocator in isTableManaged and kept once found.
     */
    private ITableComponentWaiter tableComponent;

    @Override
    public void handleMessage(Message message) {
        Logger2.info(TAG, "receive message " + message.data);
        handleCallWaiterMessage(message.data);
    }


    /**
     * 服务端广播呼叫服务员消息
     */
    private void handleCallWaiterMessage(String data) {

        Logger2.info("收到呼叫服务员消息:" + data);
        // Empty or null data is dropped before parsing.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        CallWaiterMessageBean callWaiterMessageBean = null;
        try {
            callWaiterMessageBean = JsonUtils.fromJson(data, CallWaiterMessageBean.class);
        } catch (JsonSyntaxException e) {
            Logger2.error(TAG, "handleCallWaiterMsg -> " + e);
        }
        if (callWaiterMessageBean != null) {
            if (isTableManaged(callWaiterMessageBean.getTableId())) {
                Logger2.info("该桌台是自己的管理范围，产生顶部的通知栏");
                String tableName = callWaiterMessageBean.getTableName();
                // Names longer than 8 characters are cut to the first 8 plus two dots, so the
                // 10-character name ABCDEFGHIJ becomes ABCDEFGH.. in the message text.
                if (tableName != null && tableName.length() > 8) {
                    tableName = tableName.substring(0, 8) + "..";
                }
                String msg = ResourceUtils.getString(R.string.nw_common_call_waiter, tableName);
                // The raw JSON string, not the parsed bean, becomes the extra, so
                // CallWaiterMsgActivity parses it again when the notification is tapped.
                CallWaiterNotifyMessage message = new CallWaiterNotifyMessage(System.currentTimeMillis(),
                        ResourceUtils.getString(R.string.nc_waiter_name), msg, "呼叫服务员", data);
                showNotification(message, CallWaiterMsgActivity.class);
            }
        }
    }

    public void showNotification(CallWaiterNotifyMessage message, Class activity) {
        Context ctx = AppContext.getContext();
        Intent intent = new Intent(ctx, activity);
        // The key is data, which is the key CallWaiterMsgActivity reads. FLAG_ACTIVITY_NEW_TASK is
        // needed because a PendingIntent starts the activity outside any existing activity
        // context.
        intent.putExtra(message.getExtraKey(), message.getExtra());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // A random request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT does not
        // overwrite the extras of an earlier notification that is still showing.
        PendingIntent pi = PendingIntent.getActivity(ctx, UUID.randomUUID().hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager nm = (NotificationManager) AppContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            // Fallback colour, kept if reading np_colorPrimary throws.
            int iconArgb = Color.rgb(255, 112, 73); // 0xFFFF7049
            try {
                iconArgb = ResourceUtils.getColor(R.color.np_colorPrimary);
            } catch (Exception e) {
                Logger2.error(e);
            }

            // On Android O and above the channel must exist before posting; on older versions
            // NotificationCompat ignores the channel id.
            if (isAndroidO()) {
                createNotificationChannel(nm);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContext.getContext())
                    .setTicker(message.getTicker())
                    .setSmallIcon(R.drawable.nc_ic_launcher)
                    .setAutoCancel(true)
                    .setColor(iconArgb)
                    .setLargeIcon(BitmapFactory.decodeResource(AppContext.getContext().getResources(),
                            R.drawable.nc_ic_launcher))
                    .setContentTitle(message.getTitle())
                    .setContentText(message.getContent())
                    .setContentIntent(pi)
                    .setVibrate(VIBRATE_PATTERN)
                    .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_LIGHTS)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                    .setWhen(System.currentTimeMillis())
                    .setChannelId(CHANNEL_ID);
            // The id comes from the message time, which handleCallWaiterMessage sets from
            // System.currentTimeMillis.
            nm.notify(toNotificationId(message.getTime()), builder.build());

        }
    }

    /**
     * 时间戳转化为int的通知Id
     *
     * @param time 时间戳
     * @return notification id
     */
    public int toNotificationId(long time) {
        // Times above Integer.MAX_VALUE are reduced by remainder, so Integer.MAX_VALUE + 5 gives
        // 5; values up to Integer.MAX_VALUE are cast unchanged.
        if (time > Integer.MAX_VALUE) {
            return (int) (time % Integer.MAX_VALUE);
        } else {
            return (int) time;
        }
    }

    /**
     * 是否android 8.0以上的系统
     *
     * @return true/false
     */
    public boolean isAndroidO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }


    /**
     * 创建Channel 仅支持android 8.0及以上系统
     *
     * @param nm notification管理器
     */
    @SuppressLint("NewApi")
    private void createNotificationChannel(NotificationManager nm) {
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                CHANNEL_NAME, importance);
        nm.createNotificationChannel(channel);
    }


    /**
     * 根据服务端广播的桌台Id判断是否由自己管理
     *
     * @param id 桌台Id
     * @return true/false
     */
    private boolean isTableManaged(int id) {
        // If the service is not found, the field stays null and the lookup is tried again on the
        // next message.
        if (tableComponent == null) {
            tableComponent = ServiceLocator.getService(ITableComponentWaiter.class);
        }

        if (tableComponent != null) {
            // Linear scan comparing tableId that returns on the first match; the method returns
            // false when there is no component or no table matches.
            for (TableComboTO model : tableComponent.listComboTables()) {
                if (model.tableId == id) {
                    return true;
                }
            }
        }

        return false;
    }
}
