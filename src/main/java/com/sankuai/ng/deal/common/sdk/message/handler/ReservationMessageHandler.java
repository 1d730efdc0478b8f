/*
 * Posts a sticky RESERVATION_ORDER_CHANGE event for each reservation message that parses and names
 * an order. The added flag fixed at construction is written onto every payload, so instances built
 * with true and with false stamp different values. equals and hashCode compare that flag alone, so
 * two handlers with the same flag are treated as equal in hash-based collections.
 */
package com.sankuai.ng.deal.common.sdk.message.handler;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.EventBus;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.sdk.message.handler.bean.ReservationMessageData;

import java.util.Objects;

/**
 * @description 预定单变更消息处理器
 */
public class ReservationMessageHandler implements MessageHandler {
    public static final String TAG = "CSBMessageHandler";
    private boolean added;

    public ReservationMessageHandler(boolean added) {
        this.added = added;
    }

    /**
     * 消息处理
     */
    @Override
    public void handleMessage(Message message) {
        Logger2.debug(TAG, message == null ? "message == null" : message.toString());
        if (message == null) {
            return;
        }
        // message.data is parsed directly into ReservationMessageData. Subclasses can override
        // isNullData to reject more payloads.
        ReservationMessageData messageData = JsonUtils.fromJson(message.data, ReservationMessageData.class);
        if (isNullData(messageData)) {
            return;
        }
        dispatch(messageData);
    }

    /**
     * 消息分发
     *
     * @param data 消息
     */
    protected void dispatch(ReservationMessageData data) {
        // A payload without an orderId is dropped without logging.
        if (StringUtils2.isEmpty(data.orderId)) {
            return;
        }
        EventBus.post(buildEvent(data));
    }

    /**
     * 构建事件
     */
    private CampaignApplyEvent buildEvent(ReservationMessageData data) {
        // The parsed payload is changed in place: isAdded is overwritten with this handler's flag
        // before the payload becomes the event data.
        data.isAdded = added;
        return new CampaignApplyEvent.Builder()
                .eventType(EventTypeEnum.RESERVATION_ORDER_CHANGE)
                .data(data)
                .sticky(true)
                .build();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ReservationMessageHandler handler = (ReservationMessageHandler) o;
        // The class and added are the only identity, because TAG is static and the handler holds
        // no other state.
        return added == handler.added;
    }

    @Override
    public int hashCode() {
        return Objects.hash(added);
    }

    protected boolean isNullData(ReservationMessageData data) {
        return data == null;
    }
}
