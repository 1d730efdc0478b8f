/*
 * 被迫下线事件的处理者：ForceOffManager 按事件类登记，总线上的事件经 handleEvent 交来；长连接消息经 forceOff 直接交来
 */
package com.sankuai.ng.account.waiter.forceoff;

import com.sankuai.ng.rxbus.RxEvent;

public interface ForceOffHandler<T extends RxEvent> {

    /**
     * The forceOff flag is passed unchanged; BaseEventHandler hands it to
     * ForceOffManager.shouldSuppressDialog.
     */
    void handleEvent(T event, boolean forceOff);

    void forceOff(T event, boolean forceOff);

    /**
     * BaseEventHandler removes the click listener it registered here.
     */
    void release();
}
