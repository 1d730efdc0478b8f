/*
 * Turns a push saying the device timed out of its login into a forced sign-off. It goes through
 * the LoginFailedEvent handler with a fixed message and does not check the login state first.
 */
package com.sankuai.ng.account.waiter.socket.handler;

import com.sankuai.ng.account.waiter.forceoff.ForceOffHandler;
import com.sankuai.ng.account.waiter.forceoff.ForceOffManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.event.LoginFailedEvent;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;

/**
 * 通知超时被移出登录状态
 */
public class LogoutTimeOutHandler implements MessageHandler {

    //常量
    public static final String LOG_TAG = "LogoutTimeOutHandler";

    @Override
    public void handleMessage(Message message) {
        Logger2.f(LOG_TAG, "socket-> 收到超时登出消息");
        ForceOffHandler forceOffHandler = ForceOffManager.getInstance().getHandler(LoginFailedEvent.class);
        if (forceOffHandler == null) {
            Logger2.f(LOG_TAG, "socket-> 收到超时登出消息 forceOffHandler = null");
            return;
        }
        // The text is fixed and tells the user the device was taken offline after a long period
        // with no activity. Nothing from message.data is included.
        forceOffHandler.forceOff(new LoginFailedEvent("您的设备长时间未操作，被离线"), true);
    }
}
