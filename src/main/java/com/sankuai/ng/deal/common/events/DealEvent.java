/*
 * 交易事件：点餐/结账模块在事件总线上发出的一次变化，带其类型（EventTypeEnum）。
 */
package com.sankuai.ng.deal.common.events;

/**
 * The constructor is private, so instances come only from Builder. The event carries nothing but
 * its type, and subscribers branch on getEventType.
 */
public class DealEvent {

    private final EventTypeEnum eventType;

    private DealEvent(Builder builder) {
        this.eventType = builder.type;
    }

    public EventTypeEnum getEventType() {
        return eventType;
    }

    public static class Builder {
        private EventTypeEnum type;

        public Builder type(EventTypeEnum type) {
            this.type = type;
            return this;
        }

        /**
         * If type was never set, the event type is null. The builder can be reused: each build
         * gives a new event with the type set at that moment.
         */
        public DealEvent build() {
            return new DealEvent(this);
        }
    }
}
