/*
 * Forwards each message from the XM messaging layer to the XmSocketClient that created it, which
 * filters, converts and dispatches it.
 */
package com.sankuai.erp.waiter.ng.tech.net.ws;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.tech.net.xm.message.MessageListener;

public final class XmMessageListener implements MessageListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds a strong reference to the client; the listener is registered in connect and
     * unregistered in disconnect.
     */
    private final XmSocketClient owner;

    public XmMessageListener(XmSocketClient xmSocketClient) {
        owner = xmSocketClient;
    }

    @Override
    public void onMessage(Object message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "477862d86d02d86e61d27a0344d2c8e5", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "477862d86d02d86e61d27a0344d2c8e5", new Class[]{Object.class}, void.class);
        } else {
            // No checks are made here; null messages and the disconnected state are handled in
            // handleXmPush.
            owner.handleXmPush(message);
        }
    }
}
