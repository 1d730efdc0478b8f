/*
 * Turns a push saying the deducted-point balance is too low into a call to the handler registered
 * for PointControlNotEnoughEvent. The event carries the message's data.
 */
package com.sankuai.ng.account.waiter.socket.handler;

import com.sankuai.ng.account.waiter.forceoff.ForceOffHandler;
import com.sankuai.ng.account.waiter.forceoff.ForceOffManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.event.PointControlNotEnoughEvent;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;

/**
 * 扣减点位余额不足事件通知给客户端
 */
public class QuotaNotEnoughHandler implements MessageHandler {


    //常量
    public static final String LOG_TAG = "QuotaNotEnoughHandler";

    @Override
    public void handleMessage(Message message) {
        Logger2.f(LOG_TAG, "socket-> 收到超时登出消息");
        ForceOffHandler forceOffHandler = ForceOffManager.getInstance().getHandler(PointControlNotEnoughEvent.class);
        // A missing handler means the push is logged and ignored; nothing is queued for later.
        if (forceOffHandler == null) {
            Logger2.f(LOG_TAG, "socket-> 收到超时登出消息 forceOffHandler = null");
            return;
        }
        // message.data is handed to the event as it is, so any reading of it happens in
        // PointControlNotEnoughEvent or the force-off handler.
        forceOffHandler.forceOff(new PointControlNotEnoughEvent(message.data), true);
    }
}
