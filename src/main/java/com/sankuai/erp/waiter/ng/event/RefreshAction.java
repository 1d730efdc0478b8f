/*
 * Shared RxJava 1 Action0 whose call runs GlobalEventHandler.navigateToLoginOnExit. The static
 * initializer builds the single INSTANCE and call runs the navigation, each only after PatchProxy
 * reports that no installed patch takes over.
 */
package com.sankuai.erp.waiter.ng.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RefreshAction implements rx.functions.Action0 {
    // Robust hot-patch redirect; when a patch is installed, calls are dispatched to it instead
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Left null when a patch handles the static initializer, since only the else branch assigns
     * it.
     */
    public static final rx.functions.Action0 INSTANCE;

    static {
        rx.functions.Action0 instance = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1c651dbb5736b8b26723215698b4242b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1c651dbb5736b8b26723215698b4242b", new Class[0], Void.TYPE);
        } else {
            instance = new RefreshAction();
        }
        INSTANCE = instance;
    }

    @Override
    public void call() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3983eef25473970da752546035a7b803", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3983eef25473970da752546035a7b803", new Class[0], Void.TYPE);
        } else {
            // Runs only when no patch handled the call, and because the action takes no input
            // there is no cast here that could fail.
            GlobalEventHandler.navigateToLoginOnExit();
        }
    }
}
