/*
 * Turns a push saying the login state was taken over into a forced sign-off through the handler
 * registered for POSKickedOffEvent. There is no login check, so the push is acted on whatever the
 * current login state is.
 */
package com.sankuai.ng.account.waiter.socket.handler;

import com.sankuai.ng.account.waiter.forceoff.ForceOffHandler;
import com.sankuai.ng.account.waiter.forceoff.ForceOffManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.event.POSKickedOffEvent;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;

/**
 * 通知登录状态被挤占
 */
public class LsKickOffHandler implements MessageHandler {

    //常量
    public static final String LOG_TAG = "LSKickOffLoginOutHandler";

    @Override
    public void handleMessage(Message message) {

        Logger2.f(LOG_TAG, "socket-> 收到被登出消息");
        ForceOffHandler forceOffHandler = ForceOffManager.getInstance().getHandler(POSKickedOffEvent.class);
        if (forceOffHandler == null) {
            Logger2.f(LOG_TAG, "socket-> 收到被登出消息 forceOffHandler = null");
            return;
        }
        // The event is built with no arguments, so the push's data is never read here.
        forceOffHandler.forceOff(new POSKickedOffEvent(), true);
    }
}
