/*
 * Republishes every menu sale-time message as a sticky MENU_SALETIME_CHANGE event. handleMessage
 * wraps the message type, sender device id and raw data string in a MessageData without parsing
 * the data. dispatch then posts it with no filtering by order, device or type.
 */
package com.sankuai.ng.deal.common.sdk.message.handler;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.EventBus;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.sdk.message.handler.bean.MessageData;

import org.json.JSONException;

/**
 * @description 菜单销售时间变更消息处理器
 */
public class MenuSaleTimeHandler implements MessageHandler {
    public static final String TAG = "MenuSaleTimeHandler";

    /**
     * 消息处理
     */
    @Override
    public void handleMessage(Message message) {
        Logger2.debug(TAG, message == null ? "message == null" : message.toString());
        if (message == null) {
            return;
        }

        MessageData messageData = toMessageData(message);

        dispatch(messageData);
    }

    /**
     * message 转 messagedata
     */
    static MessageData toMessageData(Message message) {
        if (message == null) {
            return null;
        }

        try {
            return new MessageData.Builder()
                    .msgType(message.msgType)
                    .fromDeviceId(message.fromDeviceId)
                    .data(message.data)
                    .build();
        } catch (JSONException e) {
            Logger2.debug(TAG, "onMessageReceived Error:消息解析失败" + e.toString());
            return null;
        }
    }

    /**
     * 消息分发
     *
     * @param data 消息
     */
    protected void dispatch(MessageData data) {
        // Every message that reaches here is posted, and the event type stays fixed whatever
        // msgType is.
        EventBus.post(buildEvent(data));
    }

    /**
     * 构建事件
     */
    private CampaignApplyEvent buildEvent(MessageData messageData) {
        return new CampaignApplyEvent.Builder()
                .eventType(EventTypeEnum.MENU_SALETIME_CHANGE)
                .data(messageData)
                .sticky(true)
                .build();
    }
}
