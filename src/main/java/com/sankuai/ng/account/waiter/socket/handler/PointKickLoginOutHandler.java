/*
 * Turns a push saying the login was pushed out by another login into a forced sign-off. It uses
 * the handler registered for AccountIsKickEvent and does not check the current login state.
 */
package com.sankuai.ng.account.waiter.socket.handler;

import com.sankuai.ng.account.waiter.forceoff.ForceOffHandler;
import com.sankuai.ng.account.waiter.forceoff.ForceOffManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.event.AccountIsKickEvent;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;

/**
 * 通知被挤出登录状态
 */
public class PointKickLoginOutHandler implements MessageHandler {

    //常量
    public static final String LOG_TAG = "PointKickLoginOutOff";

    @Override
    public void handleMessage(Message message) {
        Logger2.f(LOG_TAG, "socket-> 收到被登出消息");
        ForceOffHandler forceOffHandler = ForceOffManager.getInstance().getHandler(AccountIsKickEvent.class);
        if (forceOffHandler == null) {
            Logger2.f(LOG_TAG, "socket-> 收到被登出消息 forceOffHandler = null");
            return;
        }
        // The event is built without arguments, so the same sign-off runs whatever the message
        // carries.
        forceOffHandler.forceOff(new AccountIsKickEvent(), true);
    }
}
