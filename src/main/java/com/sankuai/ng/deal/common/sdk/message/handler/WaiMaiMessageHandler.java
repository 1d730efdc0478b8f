/*
 * Parses delivery-order push messages as WaiMaiMessageData and maps their type field through
 * WaiMaiMessageTypeEnum.getType. It posts one CampaignApplyEvent for each recognised operation:
 * new, refund, cancel or auto-confirm. The events carry only their type, with no payload and no
 * sticky flag set.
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
import com.sankuai.ng.deal.common.sdk.message.enums.WaiMaiMessageTypeEnum;
import com.sankuai.ng.deal.common.sdk.message.handler.bean.WaiMaiMessageData;

/**
 * 外卖消息处理
 */
public class WaiMaiMessageHandler implements MessageHandler {

    private static final String TAG = "WaiMaiMessageHandler";

    @Override
    public void handleMessage(Message message) {
        Logger2.info(TAG, "handleMessage:" + message);
        // A null message or an empty data string is rejected before parsing.
        if (message == null || StringUtils2.isEmpty(message.data)) {
            return;
        }
        WaiMaiMessageData bean = JsonUtils.fromJson(message.data, WaiMaiMessageData.class);
        // A parse that yields null is logged as an error and posts nothing.
        if (bean == null) {
            Logger2.error(TAG, "WmOperateTO is null");
            return;
        }
        handleOperateType(WaiMaiMessageTypeEnum.getType(bean.type));

    }

    private void handleOperateType(WaiMaiMessageTypeEnum type) {
        // Each recognised operation maps one-to-one to its own event type.
        switch (type) {
            case NEW:
                EventBus.post(new CampaignApplyEvent.Builder().eventType(EventTypeEnum.ORDER_WM_NEW).build());
                break;
            case REFUND:
                EventBus.post(new CampaignApplyEvent.Builder().eventType(EventTypeEnum.ORDER_WM_REFUND).build());
                break;
            case CANCEL:
                EventBus.post(new CampaignApplyEvent.Builder().eventType(EventTypeEnum.ORDER_WM_CANCEL).build());
                break;
            case AUTO_CONFIRM:
                EventBus.post(new CampaignApplyEvent.Builder().eventType(EventTypeEnum.ORDER_WM_AUTO_CONFIRM).build());
                break;
            // Any other enum value is only logged as an error and posts nothing.
            default:
                Logger2.error(TAG, "handleOperateType:" + type);
        }
    }
}
