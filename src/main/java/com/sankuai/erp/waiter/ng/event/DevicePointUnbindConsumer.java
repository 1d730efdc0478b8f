/*
 * Shared RxJava 2 Consumer that forwards each received event, cast to DevicePointUnbindEvent, to
 * GlobalEventHandler.handleDeviceUnbind. Both the static initializer and accept defer to an
 * installed patch when PatchProxy reports one, and otherwise run their own body.
 */
package com.sankuai.erp.waiter.ng.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.DevicePointUnbindEvent;

public final class DevicePointUnbindConsumer implements io.reactivex.functions.Consumer {
    // Robust hot-patch redirect; when a patch is installed, calls are dispatched to it instead
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null if a patch handled the static initializer, because only the else branch constructs the
     * consumer.
     */
    public static final io.reactivex.functions.Consumer INSTANCE;

    static {
        io.reactivex.functions.Consumer instance = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d66dccbd563ec9f9d659d804df4e5874", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d66dccbd563ec9f9d659d804df4e5874", new Class[0], Void.TYPE);
        } else {
            instance = new DevicePointUnbindConsumer();
        }
        INSTANCE = instance;
    }

    @Override
    public void accept(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "97ffaf209abcebaae323b2de99aecf74", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "97ffaf209abcebaae323b2de99aecf74", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Reached only when no patch handled the event, so the patch and the handler never
            // both run for one event; an object that is not a DevicePointUnbindEvent throws
            // ClassCastException, and null is passed on.
            GlobalEventHandler.handleDeviceUnbind((DevicePointUnbindEvent) obj);
        }
    }
}
