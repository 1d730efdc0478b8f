/*
 * Turns a push saying this point was unbound into a forced sign-off through the handler registered
 * for AccountIsUnbindEvent. The login state is not checked before acting.
 */
package com.sankuai.ng.account.waiter.socket.handler;

import com.sankuai.ng.account.waiter.forceoff.ForceOffHandler;
import com.sankuai.ng.account.waiter.forceoff.ForceOffManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.event.AccountIsUnbindEvent;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;

/**
 * 通知被解绑状态
 */
public class UnbindPointHandler implements MessageHandler {

    //常量
    public static final String LOG_TAG = "UnbindPointHandler";

    @Override
    public void handleMessage(Message message) {
        Logger2.f(LOG_TAG, "socket-> 收到被解绑消息");
        ForceOffHandler forceOffHandler = ForceOffManager.getInstance().getHandler(AccountIsUnbindEvent.class);
        if (forceOffHandler == null) {
            Logger2.f(LOG_TAG, "socket-> 收到被解绑消息 forceOffHandler = null");
            return;
        }
        // AccountIsUnbindEvent is built with no arguments, so the message payload is ignored.
        forceOffHandler.forceOff(new AccountIsUnbindEvent(), true);
    }
}
