/*
 * Runnable that carries a handler and a message and, when run, hands both to
 * VersionWarningMsgHandler.deliverMessage, so handleMessage can defer work to a posted task.
 */
package com.sankuai.erp.waiter.init.update;

import com.sankuai.ng.common.websocket.Message;

public class HandleMessageTask implements Runnable {
    public final VersionWarningMsgHandler handler;
    public final Message message;

    public HandleMessageTask(VersionWarningMsgHandler handler, Message message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        VersionWarningMsgHandler.deliverMessage(handler, message);
    }
}
