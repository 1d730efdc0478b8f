/*
 * Adapts the websocket MessageHandler callback to the activity. Each received Message goes
 * unchanged to OdcOrderActivity.onMessage, unless a Robust patch redirect takes the call.
 */
package com.sankuai.erp.waiter.ng.odc;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;

public final class OdcOrderMessageHandler implements MessageHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is a strong, final reference, so the activity cannot be collected while this handler is
     * still reachable.
     */
    private final OdcOrderActivity activity;

    public OdcOrderMessageHandler(OdcOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // If the redirect check passes, accessDispatch handles the message and the activity is not
        // called.
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "1e9a8bebbf36a525ea61a571193b9a6a", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "1e9a8bebbf36a525ea61a571193b9a6a", new Class[]{Message.class}, Void.TYPE);
            return;
        }
        activity.onMessage(message);
    }
}
