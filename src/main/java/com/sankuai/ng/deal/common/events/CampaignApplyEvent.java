/*
 * 点餐/结账流程里经事件总线（RxBus、EventDispatcher）发出的业务事件：事件类型、附带的数据
 * （菜品 UUID、优惠变化明细、推送消息等）、订单是否变化、是否粘性事件、是否需要提示用户。
 */
package com.sankuai.ng.deal.common.events;

import com.sankuai.ng.deal.common.sdk.message.handler.bean.MessageData;
import com.sankuai.ng.rxbus.RxEvent;

public class CampaignApplyEvent implements RxEvent {

    private EventTypeEnum eventType;

    private Object data;

    private boolean changed;

    private boolean sticky;

    private boolean needNotify;

    public CampaignApplyEvent() {
    }

    private CampaignApplyEvent(Builder builder) {
        this.eventType = builder.eventType;
        this.data = builder.data;
        this.changed = builder.changed;
        this.sticky = builder.sticky;
    }

    public EventTypeEnum getType() {
        return eventType;
    }

    public EventTypeEnum getEventType() {
        return eventType;
    }

    public void setEventType(EventTypeEnum eventType) {
        this.eventType = eventType;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public boolean isChanged() {
        return changed;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    /**
     * 带有事件类型的事件才有效
     */
    public boolean isValid() {
        return eventType != null;
    }

    /**
     * 外部事件：本地服务推送的消息经消息处理器转成的事件，其数据是推送消息
     */
    public boolean isExternal() {
        return data instanceof MessageData;
    }

    public boolean isNeedNotify() {
        return needNotify;
    }

    public void setNeedNotify(boolean needNotify) {
        this.needNotify = needNotify;
    }

    public static class Builder {
        private EventTypeEnum eventType;
        private Object data;
        private boolean changed;
        private boolean sticky;

        public Builder eventType(EventTypeEnum eventType) {
            this.eventType = eventType;
            return this;
        }

        public Builder type(EventTypeEnum eventType) {
            return eventType(eventType);
        }

        public Builder data(Object data) {
            this.data = data;
            return this;
        }

        public Builder changed(boolean changed) {
            this.changed = changed;
            return this;
        }

        public Builder sticky(boolean sticky) {
            this.sticky = sticky;
            return this;
        }

        public CampaignApplyEvent build() {
            return new CampaignApplyEvent(this);
        }
    }
}
