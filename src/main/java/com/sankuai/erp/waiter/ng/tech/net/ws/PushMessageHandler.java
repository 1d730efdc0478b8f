/*
 * Receives websocket push messages, moves each one onto the main thread and routes it by message
 * type to a configuration refresh, a call-waiter notification, device-point unbind events or a
 * stock refresh. handleMessage wraps the message in a MessageDispatchTask for
 * AppHelper.runOnMainThread, and that task's run calls processMessage and then dispatchMessage.
 * LocalServerPushManager attaches and detaches the shared instance through register and
 * unregister. Call-waiter payloads are parsed as JSON and shown as a notification only for tables
 * that TableDataRepository holds.
 */
package com.sankuai.erp.waiter.ng.tech.net.ws;

import android.support.annotation.UiThread;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.DialogUtils2;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.waiter.ordertaking.bean.CallWaiterMessageBean;
import com.sankuai.erp.waiter.ng.config.ConfigLoader;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffManager;
import com.sankuai.erp.waiter.ng.event.GlobalEventHandler;
import com.sankuai.erp.waiter.ng.event.action.DevicePointUnbindEvent;
import com.sankuai.erp.waiter.ng.event.action.RefreshAction;
import com.sankuai.erp.waiter.ng.scanorder.CallWaiterMsgActivity;
import com.sankuai.erp.waiter.ng.scanorder.message.NotificationHelper;
import com.sankuai.erp.waiter.ng.scanorder.message.NotificationMessage;
import com.sankuai.erp.waiter.ng.table.TableDataRepository;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.utils.JsonUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;

public class PushMessageHandler implements MessageHandler {
    // 系统配置相关
    private static final String CONFIG_CHANGED_TYPE = "configchanged";//系统配置
    //下位机 服务呼叫消息
    private static final String CALL_WAITER_TYPE = "ODC_CALL_WAITER";

    // 占位相关
    //发送退出当前这个点的消息 发送--》 收--》 收到当前这个点被解绑,后台强制踢出
    private static final String LOGOUT_POINT_TIMEOUT_TYPE = "LOGOUT_POINT_TIMEOUT";
    private static final String LOGOUT_POINT_TYPE = "LOGOUT_POINT";//表示登出
    private static final String LOGOUT_POINT_KICKOFF_TYPE = "LOGOUT_POINT_KICKOFF";//表示点已经不在了,被踢出

    /**
     * Shared instance returned by getInstance; connect, disconnect and destroy in
     * LocalServerPushManager register and unregister this object.
     */
    private static final PushMessageHandler INSTANCE = new PushMessageHandler();

    /**
     * Runs on the main thread. The local string types are matched first, and any other type goes
     * through MessageEnum. A type that maps to no enum value, or to a value without a case, is
     * ignored. msgType must not be null, because a string switch on null throws
     * NullPointerException.
     */
    @UiThread
    private void dispatchMessage(Message message) {
        if (message == null) {
            return;
        }
        switch (message.msgType) {
            case CONFIG_CHANGED_TYPE:
                ConfigLoader.refreshIfExpired(message.data);
                break;
            case CALL_WAITER_TYPE:
                showCallWaiterNotification(message.data);
                break;
            case LOGOUT_POINT_TIMEOUT_TYPE:
                // The point-timeout event carries no payload, while LOGOUT_POINT below forwards
                // message.data with its event.
                RxBus.getInstance().post(new DevicePointUnbindEvent(DevicePointUnbindEvent.Type.PUSH_POINT_OVER_TIME));
                break;
            case LOGOUT_POINT_TYPE:
                RxBus.getInstance().post(new DevicePointUnbindEvent(DevicePointUnbindEvent.Type.PUSH_LOG_OUT_ONLY, message.data));
                break;
            case LOGOUT_POINT_KICKOFF_TYPE:
                GlobalEventHandler.onLoginOnOtherDevice();
                break;
            default:
                MessageEnum messageEnum = MessageEnum.getByType(message.msgType);
                if (messageEnum == null) {
                    return;
                }
                switch (messageEnum) {

                    case UNBIND_POINT:
                        //解绑设备并退出登录
                        // todo 这一个点已经不在了, 我们是否需要关闭全部Activity,并退出
                        RxBus.getInstance().post(new DevicePointUnbindEvent(DevicePointUnbindEvent.Type.PUSH_LOG_OUT_AND_UNBIND));
                        break;
                    case GOODS_QUANTITY_CHANGE:
                        // When the stock refresh emits, the result goes to
                        // CallWaiterRefreshAction, which posts a RefreshAction on the bus.
                        SellingOffManager.getInstance().refresh()
                                .subscribe(SubscriberFactory.create(CallWaiterRefreshAction.INSTANCE));
                        break;
                    default:
                        break;
                }
        }
    }

    /**
     * The success flag is not read: every call posts a new RefreshAction, whatever the refresh
     * result.
     */
    public static final void postStateEvent(Boolean success) {
        RxBus.getInstance().post(new RefreshAction());
    }

    public PushMessageHandler() {

    }

    public static PushMessageHandler getInstance() {
        return INSTANCE;
    }

    public void register() {
        // Passing null as the first argument selects the addListener(String, MessageHandler)
        // overload, so the handler is registered under a null listener name.
        LocalServerPushManager.addListener(null, this);
    }

    public void unregister() {
        LocalServerPushManager.removeListener(null, this);
    }

    public final void processMessage(Message message) {
        dispatchMessage(message);
    }

    @Override
    public void handleMessage(Message message) {
        // Called by the socket client; dispatch is deferred to the main thread because
        // dispatchMessage is marked @UiThread.
        AppHelper.runOnMainThread(new MessageDispatchTask(this, message));
    }

    /**
     * 显示呼叫服务员消息
     *
     * @param data 消息数据
     */
    private void showCallWaiterNotification(String data) {
        LoganLogger.log("收到呼叫服务员消息:" + data);
        // Null or empty data is only logged. A JSON syntax error is logged and leaves messageBean
        // null, which skips the notification.
        if (!TextUtils.isEmpty(data)) {
            CallWaiterMessageBean messageBean = null;
            try {
                messageBean = JsonUtils.fromJson(data, CallWaiterMessageBean.class);
            } catch (JsonSyntaxException exception) {
                LoganLogger.log(exception);
            }
            //呼叫服务需判断该桌台是否是自己的管理范围，只有自己范围做的桌台才产生顶部的通知栏
            //先判断桌台，出现桌台名称太长的情况个性处理一下。
            if (null != messageBean && TableDataRepository.hasTable(messageBean.getTableId())) {
                LoganLogger.log("该桌台是自己的管理范围，产生顶部的通知栏");
                String tableName = messageBean.getTableName();
                // Names longer than 8 characters are cut to their first 8 plus two dots, so a
                // 10-character name becomes 8 characters followed by "..", while a name of exactly
                // 8 is kept as it is.
                if (!TextUtils.isEmpty(tableName) && tableName.length() > 8) {
                    tableName = tableName.substring(0, 8) + "..";
                }

                String callServiceContent = ResourceUtils.getFormattedString(R.string.nw_common_call_waiter, tableName);
                // The notification keeps the raw payload next to the formatted text and is shown
                // with CallWaiterMsgActivity as its target class.
                NotificationMessage notification = new PushNotification(
                        System.currentTimeMillis(),
                        ResourceUtils.getString(R.string.nc_waiter_name),
                        callServiceContent,//content
                        "呼叫服务员",//logType
                        data
                );
                NotificationHelper.getInstance().showNotification(notification, CallWaiterMsgActivity.class);

            }
        }
    }

    /**
     * Shows a confirm dialog over the top context, titled with the table name, with the group name
     * formatted into the call-waiter string, and with a confirm button that uses the i-know
     * string.
     */
    public static void showCallWaiterDialog(String tableName, String groupName) {
        final ConfirmDialog dialog = new ConfirmDialog(AppUtils.getTopContext());
        dialog.setProgress(2);
        dialog.setTitleText(tableName); //桌台名称
        dialog.setMessage(ResourceUtils.getFormattedString(R.string.nw_common_call_waiter, groupName)); //管控组名
        dialog.setConfirmTextResId(R.string.nw_messages_button_i_know);
        DialogUtils2.showDialog(dialog);
    }
}
