/*
 * A print-library LogListener singleton that relays every log event, with its timestamp, level,
 * tag, message and detail, unchanged to WaiterPrintManager.logPrintEvent.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.print.log.LogListener;
import com.sankuai.print.log.event.Level;

public final class PrintLogListener implements LogListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final LogListener INSTANCE;

    static {
        // When a patch covers class initialization, it runs instead and INSTANCE stays null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "aa0acf049c6de2f0283bb8b7a52a1730", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "aa0acf049c6de2f0283bb8b7a52a1730", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new PrintLogListener();
        }
    }

    @Override
    public void onEvent(long time, Level level, String tag, String message, String detail) {
        // The primitive time is boxed into a Long because PatchProxy takes an Object array, while
        // the Class array lists Long.TYPE so the patch can match the long-typed signature.
        if (PatchProxy.isSupport(new Object[]{new Long(time), level, tag, message, detail}, this, changeQuickRedirect, false, "3228cdef2e0e357c5b21f4a49662cca4", 4611686018427387904L, new Class[]{Long.TYPE, Level.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(time), level, tag, message, detail}, this, changeQuickRedirect, false, "3228cdef2e0e357c5b21f4a49662cca4", new Class[]{Long.TYPE, Level.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // All five arguments are passed in the same order, so the manager sees the event exactly
        // as the library reported it.
        WaiterPrintManager.logPrintEvent(time, level, tag, message, detail);
    }
}
