/*
 * 点餐/结账流程里经事件总线（RxBus、EventDispatcher）发出的业务事件：事件类型、附带的数据
 * （菜品 UUID、优惠变化明细、推送消息等）、订单是否变化、是否粘性事件、是否需要提示用户。订单本身的变化（更新、下单、结账、
 * 撤单、退单、并单、联台）为订单变更事件；数据是优惠失效明细列表时，事件带着优惠变化。
 */
package com.sankuai.ng.deal.common.events;

import com.sankuai.ng.deal.common.sdk.message.handler.bean.MessageData;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountDisabledDetail;
import com.sankuai.ng.rxbus.RxEvent;

import java.util.ArrayList;
import java.util.List;

public class CampaignApplyEvent implements RxEvent {

    private EventTypeEnum eventType;

    private Object data;

    /**
     * Set only through the Builder; there is no setter, so the no-arg constructor leaves it false.
     */
    private boolean changed;

    private boolean sticky;

    /**
     * Not copied by the Builder, so it stays false until setNeedNotify is called.
     */
    private boolean needNotify;

    /**
     * Leaves every field null or false; the setters fill it afterwards.
     */
    public CampaignApplyEvent() {
    }

    private CampaignApplyEvent(Builder builder) {
        this.eventType = builder.eventType;
        this.data = builder.data;
        this.changed = builder.changed;
        this.sticky = builder.sticky;
    }

    /**
     * Returns the same value as getEventType.
     */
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

    /**
     * 同 isExternal：由本地服务推送的消息转来的事件
     */
    public boolean isFromMessage() {
        return isExternal();
    }

    /**
     * Decided only by the event type, not by the changed flag; exactly seven types count as an
     * order change.
     */
    public boolean isOrderChanged() {
        return eventType == EventTypeEnum.UPDATE || eventType == EventTypeEnum.ORDER_PLACED || eventType == EventTypeEnum.CHECK_OUT
                || eventType == EventTypeEnum.CANCEL_ORDER || eventType == EventTypeEnum.ORDER_CHARGE_BACK
                || eventType == EventTypeEnum.ORDER_MERGE || eventType == EventTypeEnum.ORDER_TABLE_UNION;
    }

    /**
     * Rebuilds the detail list on each call, so it costs one pass over data.
     */
    public boolean hasDiscountChange() {
        return !getDiscountDetails().isEmpty();
    }

    /**
     * Returns a new list on each call. Data that is not a List gives an empty list, and only
     * DiscountDisabledDetail items are kept. Example: data [detailA, "x", detailB] gives [detailA,
     * detailB].
     */
    public List<DiscountDisabledDetail> getDiscountDetails() {
        List<DiscountDisabledDetail> details = new ArrayList<>();
        if (data instanceof List) {
            for (Object item : (List<?>) data) {
                if (item instanceof DiscountDisabledDetail) {
                    details.add((DiscountDisabledDetail) item);
                }
            }
        }
        return details;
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

        /**
         * Alias for eventType(...).
         */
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

        /**
         * needNotify is not a Builder field, so a built event starts with it false.
         */
        public CampaignApplyEvent build() {
            return new CampaignApplyEvent(this);
        }
    }
}
