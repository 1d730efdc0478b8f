/*
 * Receives websocket messages, keeps only those whose type is COMPATIBLE, and turns their JSON
 * payload into an AppCheckEvent posted on RxBus. Handling takes two hops through CommonUtils.
 * handleMessage posts a HandleMessageTask, which returns through deliverMessage to processMessage.
 * processMessage then schedules a ParseWarningTask after DELAY_MILLIS, which parses and posts
 * through postWarning. One shared INSTANCE is exposed, and the handler keeps no per-message state.
 */
package com.sankuai.erp.waiter.init.update;

import android.support.annotation.UiThread;

import com.sankuai.erp.base.service.utils.AppContext;
import com.sankuai.erp.waiter.common.CommonUtils;
import com.sankuai.ng.business.common.linkageupgrade.bean.AppCheckMsg;
import com.sankuai.ng.business.common.linkageupgrade.event.AppCheckEvent;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.rxbus.RxBus;

public class VersionWarningMsgHandler implements MessageHandler {
    /**
     * 收到兼容性消息后，延迟执行解析任务的毫秒数
     */
    public static final int DELAY_MILLIS = 200;

    public static final String TAG = "WaiterVersionWarningMsgHandler";

    public static final String COMPATIBLE_TYPE = "COMPATIBLE";

    public static final VersionWarningMsgHandler INSTANCE = new VersionWarningMsgHandler();

    public static VersionWarningMsgHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public void handleMessage(Message message) {
        // The message is not handled inline; it is queued so that processMessage runs from the
        // posted task, which its annotation expects to be the UI thread.
        CommonUtils.post(new HandleMessageTask(this, message));
    }

    @UiThread
    private void processMessage(Message message) {
        if (message == null) {
            return;
        }
        Logger2.info(TAG, "LS消息：{}", message);
        //如果不是获取版本兼容性的消息，直接跳过
        if (!COMPATIBLE_TYPE.equals(message.msgType)) {
            return;
        }

        //延迟200毫秒后再解析消息
        CommonUtils.postDelayed(createWarningTask(message.data), DELAY_MILLIS);
    }

    private Runnable createWarningTask(String data) {
        return new ParseWarningTask(data);
    }

    /**
     * Parsing runs only while an application context exists. A null parse result posts nothing,
     * and any exception from parsing or posting is dropped, so a bad payload yields no event.
     */
    private static void parseAndPostWarning(String data) {
        try {
            if (AppContext.getContext() != null) {
                AppCheckMsg checkMsg = JsonUtils.fromJson(data, AppCheckMsg.class);
                if (checkMsg != null) {
                    RxBus.getInstance().post(new AppCheckEvent(checkMsg));
                }
            }
        } catch (Exception ignore) {
        }
    }

    private void onMessageReceived(Message message) {
        processMessage(message);
    }

    //供 HandleMessageTask 调用
    public static void deliverMessage(VersionWarningMsgHandler handler, Message message) {
        handler.onMessageReceived(message);
    }

    //供 ParseWarningTask 调用
    public static void postWarning(String data) {
        parseAndPostWarning(data);
    }
}
