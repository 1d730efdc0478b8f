/*
 * Turns a push saying the main cashier host's annual fee is due into a forced sign-off. The push
 * is handled only while AccountComponent reports a logged-in user, and the event carries the
 * message's data.
 */
package com.sankuai.ng.account.waiter.socket.handler;

import com.sankuai.ng.account.waiter.forceoff.ForceOffHandler;
import com.sankuai.ng.account.waiter.forceoff.ForceOffManager;
import com.sankuai.ng.account.waiter.init.AccountComponent;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.event.AnnualFeesDueExpiredEvent;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;

/**
 * 通知收银主机年费已到期
 */
public class AnnualFeeDueHandler implements MessageHandler {

    //常量
    private static final String LOG_TAG = "AnnualFeeDueHandler";

    @Override
    public void handleMessage(Message message) {
        // When no one is logged in, the push is ignored without any log line, so a device that is
        // already signed out is not signed out again.
        if (!AccountComponent.getInstance().isLoggedIn()) {
            return;
        }
        ForceOffHandler forceOffHandler = ForceOffManager.getInstance().getHandler(AnnualFeesDueExpiredEvent.class);
        // A missing handler for AnnualFeesDueExpiredEvent ends the call after one log line.
        if (forceOffHandler == null) {
            Logger2.f(LOG_TAG, "socket-> 收到超时登出消息 forceOffHandler = null");
            return;
        }
        forceOffHandler.forceOff(new AnnualFeesDueExpiredEvent(message.data), true);
    }
}
