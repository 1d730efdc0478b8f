/*
 * Runnable that carries one push message and its handler, so that handleMessage can pass it to the
 * main thread, where processMessage dispatches it.
 */
package com.sankuai.erp.waiter.ng.tech.net.ws;

import com.sankuai.ng.common.websocket.Message;

public final class MessageDispatchTask implements Runnable {

    private final PushMessageHandler messageHandler;
    private final Message message;

    public MessageDispatchTask(PushMessageHandler messageHandler, Message message) {
        this.messageHandler = messageHandler;
        this.message = message;
    }

    @Override
    public void run() {
        this.messageHandler.processMessage(this.message);
    }
}
