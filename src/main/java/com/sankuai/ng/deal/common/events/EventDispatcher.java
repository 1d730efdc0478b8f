/*
 * 把点餐的 RxEvent（如活动重算后的 CampaignApplyEvent）经点餐事件总线发给订阅的界面。
 */
package com.sankuai.ng.deal.common.events;

import com.sankuai.ng.rxbus.RxEvent;

public final class EventDispatcher {

    private EventDispatcher() {
    }

    /**
     * Only accepts RxEvent types, then takes the same path as EventBus.post, including dropping
     * null.
     */
    public static void post(RxEvent event) {
        EventBus.post(event);
    }
}
