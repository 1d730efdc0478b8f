/*
 * Turns a push saying every deducted quota has been used up into a forced sign-off. The handler
 * logs the push, asks ForceOffManager for the handler registered for AllQuotaExpiredEvent, and
 * gives it an event built from the message's data.
 */
package com.sankuai.ng.account.waiter.socket.handler;

import com.sankuai.ng.account.waiter.forceoff.ForceOffHandler;
import com.sankuai.ng.account.waiter.forceoff.ForceOffManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.event.AllQuotaExpiredEvent;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;

/**
 * 所有扣减点位已经扣完事件
 */
public class AllQuotaExpiredHandler implements MessageHandler {

    //常量
    public static final String LOG_TAG = "AllQuotaExpipedHandler";

    @Override
    public void handleMessage(Message message) {
        Logger2.f(LOG_TAG, "socket-> 收到超时登出消息");
        ForceOffHandler forceOffHandler = ForceOffManager.getInstance().getHandler(AllQuotaExpiredEvent.class);
        // If no handler is registered for this event class, the push is logged and dropped.
        if (forceOffHandler == null) {
            Logger2.f(LOG_TAG, "socket-> 收到超时登出消息 forceOffHandler = null");
            return;
        }
        forceOffHandler.forceOff(new AllQuotaExpiredEvent(message.data), true);
    }
}
