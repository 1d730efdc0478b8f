/*
 * Turns a push saying the main cashier product was not bought into a forced sign-off. It follows
 * the same login check and lookup steps as AnnualFeeDueHandler, but keyed on
 * NotBuyMainCashierProductEvent.
 */
package com.sankuai.ng.account.waiter.socket.handler;

import com.sankuai.ng.account.waiter.forceoff.ForceOffHandler;
import com.sankuai.ng.account.waiter.forceoff.ForceOffManager;
import com.sankuai.ng.account.waiter.init.AccountComponent;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.event.NotBuyMainCashierProductEvent;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;

/**
 * 未购买主收银产品
 */
public class NotBuyMainCashierProductHandler implements MessageHandler {

    private static final String LOG_TAG = "AnnualFeeDueHandler";

    @Override
    public void handleMessage(Message message) {
        // Pushes that arrive while logged out return at once and write nothing to the log.
        if (!AccountComponent.getInstance().isLoggedIn()) {
            return;
        }
        ForceOffHandler forceOffHandler = ForceOffManager.getInstance().getHandler(NotBuyMainCashierProductEvent.class);
        if (forceOffHandler == null) {
            Logger2.f(LOG_TAG, "socket-> 收到超时登出消息 forceOffHandler = null");
            return;
        }
        // The raw message.data is passed into the event unchanged, so any parsing of it happens
        // inside NotBuyMainCashierProductEvent or the force-off handler.
        forceOffHandler.forceOff(new NotBuyMainCashierProductEvent(message.data), true);
    }
}
