/*
 * 点餐模块的事件总线：本地服务推送消息转成的事件经 RxBus 发给订阅的界面。
 */
package com.sankuai.ng.deal.common.events;

import com.sankuai.ng.rxbus.RxBus;

public final class EventBus {

    private EventBus() {
    }

    /**
     * A null event is dropped without any signal. Any other event goes straight to the shared
     * RxBus instance.
     */
    public static void post(Object event) {
        if (event != null) {
            RxBus.getInstance().post(event);
        }
    }
}
