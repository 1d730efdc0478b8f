/*
 * Adapts FloatMonitor to Handler.Callback, so the SafeHandler that FloatMonitor creates can route
 * each message to FloatMonitor.onMessage, whose boolean result becomes the handled flag.
 */
package com.sankuai.erp.waiter.ng.monitor;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MonitorMessageCallback implements Handler.Callback {
    public static ChangeQuickRedirect patchRedirect;
    private final FloatMonitor owner;

    public MonitorMessageCallback(FloatMonitor floatMonitor) {
        this.owner = floatMonitor;
    }

    @Override
    public boolean handleMessage(final Message message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{Message.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{message}, this, patchRedirect, false, "", new Class[]{Message.class}, Boolean.TYPE);
        }
        // The returned boolean tells the Handler whether the message was handled;
        // FloatMonitor.onMessage returns true unless a patch redirect answers instead.
        return owner.onMessage(message);
    }
}
