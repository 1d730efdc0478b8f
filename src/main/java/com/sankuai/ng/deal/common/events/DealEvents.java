/*
 * 发出只带类型的点餐事件（DealEvent），经点餐事件总线交给订阅的界面。
 */
package com.sankuai.ng.deal.common.events;

public final class DealEvents {

    private DealEvents() {
    }

    /**
     * Wraps the type in a new DealEvent on every call. A null type still posts an event, whose
     * type is then null.
     */
    public static void post(EventTypeEnum type) {
        EventBus.post(new DealEvent.Builder().type(type).build());
    }
}
