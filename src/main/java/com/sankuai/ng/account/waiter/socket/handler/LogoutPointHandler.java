/*
 * Turns a push saying this point was moved out of the login state into a forced sign-off. It uses
 * the handler registered for AccountIsLogoutEvent and does not check the current login state
 * first.
 */
package com.sankuai.ng.account.waiter.socket.handler;

import com.sankuai.ng.account.waiter.forceoff.ForceOffHandler;
import com.sankuai.ng.account.waiter.forceoff.ForceOffManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.event.AccountIsLogoutEvent;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;

/**
 * 通知被移出登录状态
 */
public class LogoutPointHandler implements MessageHandler {

    //常量
    public static final String LOG_TAG = "LogoutPointHandler";

    @Override
    public void handleMessage(Message message) {
        Logger2.f(LOG_TAG, "socket-> 收到被登出消息");
        ForceOffHandler forceOffHandler = ForceOffManager.getInstance().getHandler(AccountIsLogoutEvent.class);
        if (forceOffHandler == null) {
            Logger2.f(LOG_TAG, "socket-> 收到被登出消息 forceOffHandler = null");
            return;
        }
        // AccountIsLogoutEvent takes no arguments, so the contents of the message play no part in
        // the sign-off.
        forceOffHandler.forceOff(new AccountIsLogoutEvent(), true);
    }
}
