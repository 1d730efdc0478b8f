/*
 * Turns a push saying the number of points was reduced into a forced sign-off. It uses the
 * LoginFailedEvent handler, the same one LogoutTimeOutHandler uses, and builds the failure text
 * from the app code in AccountComponent's environment.
 */
package com.sankuai.ng.account.waiter.socket.handler;

import com.sankuai.ng.account.waiter.constant.AppCode;
import com.sankuai.ng.account.waiter.forceoff.ForceOffHandler;
import com.sankuai.ng.account.waiter.forceoff.ForceOffManager;
import com.sankuai.ng.account.waiter.init.AccountComponent;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.event.LoginFailedEvent;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;

/**
 * 收到点位缩减消息
 *
 */
public class LogoutPointReduceHandler implements MessageHandler {

    //常量
    public static final String LOG_TAG = "LogoutPointHandler";

    @Override
    public void handleMessage(Message message) {
        Logger2.f(LOG_TAG, "socket-> 收到点位缩减消息");
        // The lookup is keyed on LoginFailedEvent, so this push is handled by whatever handler is
        // registered for login failures.
        ForceOffHandler forceOffHandler = ForceOffManager.getInstance().getHandler(LoginFailedEvent.class);
        if (forceOffHandler == null) {
            Logger2.f(LOG_TAG, "socket-> 收到点位缩减消息 forceOffHandler = null");
            return;
        }
        // The text is chosen from the app code: AppCode.PAD gives the message asking for enough
        // tablet-ordering points, and any other app code gives the one asking for
        // ordering-assistant points. The push's own data is not used.
        String msg = AccountComponent.getInstance().getEnvironment().getAppCode() == AppCode.PAD ? "可用点位不足，请确保平板点餐点位充足后重试" : "可用点位不足，请确保点餐助手点位充足后重试";
        forceOffHandler.forceOff(new LoginFailedEvent(msg), true);
    }
}
