/*
 * 被迫下线事件处理者的基类：forceOff 与 handleEvent 走同一处理，记下日志
 */
package com.sankuai.ng.account.waiter.forceoff.handler;

import com.sankuai.ng.account.waiter.forceoff.ForceOffHandler;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.rxbus.RxEvent;

public abstract class BaseEventHandler<T extends RxEvent> implements ForceOffHandler<T> {

    protected abstract String getLogTag();

    @Override
    public void forceOff(T event, boolean forceOff) {
        Logger2.info(getLogTag(), "forceOff " + event + " forceOff: " + forceOff);
        handleEvent(event, forceOff);
    }

    @Override
    public void release() {
        Logger2.info(getLogTag(), "release");
    }
}
