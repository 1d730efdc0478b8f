/*
 * Turns a push message carrying a C-scan-B payment result into a bus event. handleMessage parses
 * message.data as a CSBMessageBean and stops on a null message or on any bean that isNullBean
 * rejects. Otherwise it hands the bean to dispatchBean, which posts a sticky
 * ORDER_PAY_C_SCAN_B_RESULT event only when the bean has a non-empty order id.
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
import com.sankuai.ng.deal.common.sdk.message.handler.bean.CSBMessageBean;

@Deprecated
public class CsbPayResultHandler implements MessageHandler {
    public static final String TAG = "CSBMessageHandler";

    /**
     * 处理消息
     */
    @Override
    public void handleMessage(Message message) {
        Logger2.debug(TAG, message == null ? "message == null" : message.toString());
        if (message == null) {
            return;
        }
        CSBMessageBean messageData = JsonUtils.fromJson(message.data, CSBMessageBean.class);
        if (isNullBean(messageData)) {
            return;
        }
        dispatchBean(messageData);
    }

    /**
     * Subclasses can override this hook to reject more beans before dispatchBean runs; the base
     * rule drops only a null parse result.
     */
    protected boolean isNullBean(CSBMessageBean bean) {
        return bean == null;
    }

    /**
     * An empty or missing order id posts nothing; otherwise the bean itself becomes the event
     * data.
     */
    protected void dispatchBean(CSBMessageBean bean) {
        if (!StringUtils2.isEmpty(bean.getOrderId())) {
            EventBus.post(buildEvent(bean));
        }
    }

    /**
     * 构建事件
     */
    private CampaignApplyEvent buildEvent(CSBMessageBean bean) {
        return new CampaignApplyEvent.Builder()
                .eventType(EventTypeEnum.ORDER_PAY_C_SCAN_B_RESULT)
                .data(bean)
                .sticky(true)
                .build();
    }
}
