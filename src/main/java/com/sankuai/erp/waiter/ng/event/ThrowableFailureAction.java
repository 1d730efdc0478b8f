/*
 * Shared RxJava 1 Action1 that passes each received value, cast to Throwable, to
 * GlobalEventHandler.handleNoticeError. The static initializer creates the single INSTANCE and
 * call forwards the value, each only after PatchProxy reports that no installed patch handles it.
 */
package com.sankuai.erp.waiter.ng.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ThrowableFailureAction implements rx.functions.Action1 {
    // Robust hot-patch redirect; when a patch is installed, calls are dispatched to it instead
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when a patch handled the static initializer, because only the else branch creates the
     * instance.
     */
    public static final rx.functions.Action1 INSTANCE;

    static {
        rx.functions.Action1 instance = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bf76d58b7b068e44ebf9726244e5e418", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bf76d58b7b068e44ebf9726244e5e418", new Class[0], Void.TYPE);
        } else {
            instance = new ThrowableFailureAction();
        }
        INSTANCE = instance;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "fce766c484926f2c07a92087c269d543", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "fce766c484926f2c07a92087c269d543", new Class[]{Object.class}, Void.TYPE);
            // Returning here stops handleNoticeError from also running once the patch has handled
            // the value.
            return;
        }
        // A value that is not a Throwable throws ClassCastException out of call, while null
        // reaches the handler as is.
        GlobalEventHandler.handleNoticeError((Throwable) obj);
    }
}
