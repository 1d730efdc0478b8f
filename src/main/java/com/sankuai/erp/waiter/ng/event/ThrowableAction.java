/*
 * Shared RxJava 1 Action1 that passes each received value, cast to Throwable, to
 * GlobalEventHandler.handleRecommendedVersionError. The static initializer creates the single
 * INSTANCE and call forwards the value, each only after PatchProxy reports that no patch takes the
 * call.
 */
package com.sankuai.erp.waiter.ng.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ThrowableAction implements rx.functions.Action1 {
    // Robust hot-patch redirect; when a patch is installed, calls are dispatched to it instead
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when a patch handled the static initializer, since only the else branch builds the
     * instance.
     */
    public static final rx.functions.Action1 INSTANCE;

    static {
        rx.functions.Action1 instance = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e533cbba4dc419fcb9ca9b5eea277239", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e533cbba4dc419fcb9ca9b5eea277239", new Class[0], Void.TYPE);
        } else {
            instance = new ThrowableAction();
        }
        INSTANCE = instance;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "a60755064bd36239db0163d1bf9cf953", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "a60755064bd36239db0163d1bf9cf953", new Class[]{Object.class}, Void.TYPE);
            // Returning here stops handleRecommendedVersionError from also running after the patch
            // handled the value.
            return;
        }
        // A value that is not a Throwable throws ClassCastException out of call, and null is
        // forwarded unchanged.
        GlobalEventHandler.handleRecommendedVersionError((Throwable) obj);
    }
}
