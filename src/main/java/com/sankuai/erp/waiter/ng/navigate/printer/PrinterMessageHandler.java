/*
 * A websocket MessageHandler singleton that sends every incoming Message to
 * WaiterPrintManager.onPrintJobMessage, so the socket layer can register one shared handler.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;

public final class PrinterMessageHandler implements MessageHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final MessageHandler INSTANCE;

    static {
        // When a patch covers class initialization, it runs instead and INSTANCE stays null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8803913a01de67c18e608217962e3f21", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8803913a01de67c18e608217962e3f21", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new PrinterMessageHandler();
        }
    }

    @Override
    public void handleMessage(Message message) {
        // A patch for handleMessage, if installed, consumes the message and the forward is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "cbeb617ecc3f4e3e9641fa1a5650ed0e", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "cbeb617ecc3f4e3e9641fa1a5650ed0e", new Class[]{Message.class}, Void.TYPE);
            return;
        }
        // The message is not inspected or filtered here; any routing by message type is left to
        // the manager.
        WaiterPrintManager.onPrintJobMessage(message);
    }
}
