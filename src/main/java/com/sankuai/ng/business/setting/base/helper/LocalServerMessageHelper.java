/*
 * Registers itself with the WebSocket client as the handler for chosen local-server message types
 * and passes each received message on to a single listener. subscribe records the types, registers
 * them and connects if needed. handleMessage moves the work onto the SchedulerUtils scheduler
 * before it logs and forwards, so the listener does not run on the caller's thread. The recorded
 * list is never cleared, so unsubscribeAll always names every type ever subscribed. Call
 * setListener before messages arrive, or they are only logged.
 */
package com.sankuai.ng.business.setting.base.helper;

import com.sankuai.ng.common.log.LogUtil;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.common.websocket.WebSocketClient;
import com.sankuai.ng.common.websocket.WebSocketManager;
import com.sankuai.ng.commonutils.SchedulerUtils;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 订阅本地server推送的websocket消息并转发给监听者
 */
public final class LocalServerMessageHelper implements MessageHandler {
    private static final String TAG = "LocalServerMessageHelper";

    /**
     * Fetched once at construction; every subscribe, unsubscribe and connect call goes to this
     * client.
     */
    private final WebSocketClient wsClient;
    private final List<MessageEnum> messageEnums;
    private MessageHandler listener;

    public LocalServerMessageHelper() {
        this.wsClient = WebSocketManager.getInstance().getClient();
        this.messageEnums = new ArrayList<>();
    }

    /**
     * 订阅
     */
    public void subscribe(MessageEnum... messages) {
        if (messages == null) {
            throw new IllegalArgumentException("message is null");
        }
        messageEnums.addAll(Arrays.asList(messages));
        // The loop walks the whole accumulated list, not just the new arguments, so types from
        // earlier calls are registered again and duplicates stay in the list.
        for (MessageEnum message : messageEnums) {
            wsClient.addMessageHandler(message.getType(), this);
        }
        //订阅完成后开启ws连接
        if(!wsClient.isConnected()){
            wsClient.connect();
        }
    }

    /**
     * 取消订阅
     * @param messages 消息对象
     */
    public void unsubscribe(MessageEnum... messages) {
        // A null array is ignored here, whereas subscribe throws on it.
        if (messages != null) {
            for (MessageEnum message : messages) {
                wsClient.removeMessageHandler(message.getType(), this);
            }
        }
    }

    /**
     * 取消所有监听
     */
    public void unsubscribeAll() {
        unsubscribe(messageEnums.toArray(new MessageEnum[0]));
    }

    @Override
    public void handleMessage(final Message message) {
        SchedulerUtils.getScheduler().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                if (message == null) {
                    LogUtil.info(TAG, "handleMessage = null");
                    return;
                }
                LogUtil.info(TAG, "handleMessage:msgType = " + message.msgType + "；msgId = " + message.msgId);
                // listener is read when the scheduled task runs, not when the message arrives, so
                // a listener set or replaced in between decides who receives it.
                if (listener != null) {
                    listener.handleMessage(message);
                }
            }
        });
    }

    public void setListener(MessageHandler listener) {
        this.listener = listener;
    }

    public boolean matches(MessageEnum msgType, Message message) {
        // The message must be non-null; a null msgType returns false instead of throwing.
        return msgType != null && msgType.getType().equals(message.msgType);//匹配消息类型
    }
}
