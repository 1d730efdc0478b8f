/*
 * Republishes every table status message as a sticky TABLE_STATUS_CHANGED event. handleMessage
 * wraps the message type and raw data in a MessageData, which only checks that the data is JSON;
 * a message whose data fails that check is still posted, with null data, as TableRefresher's
 * event also carries none. buildEvent fills a TableChangedEvent through setters rather than
 * through the CampaignApplyEvent builder.
 */
package com.sankuai.ng.deal.common.sdk.message.handler;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.deal.common.events.EventBus;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.events.TableChangedEvent;
import com.sankuai.ng.deal.common.sdk.message.handler.bean.MessageData;

import org.json.JSONException;

/**
 * @description 餐位状态变更消息处理器
 */
public class TableChangedHandler implements MessageHandler {
    public static final String TAG = "TableChangedHandler";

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
        // There is no filtering, so every non-null message becomes an event whatever its msgType.
        EventBus.post(buildEvent(data));
    }

    /**
     * 构建事件
     */
    private TableChangedEvent buildEvent(MessageData messageData) {
        TableChangedEvent tableChangedEvent = new TableChangedEvent();
        tableChangedEvent.setEventType(EventTypeEnum.TABLE_STATUS_CHANGED);
        tableChangedEvent.setSticky(true);
        tableChangedEvent.setData(messageData);
        return tableChangedEvent;
    }
}
