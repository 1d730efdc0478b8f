/*
 * Shared RxJava 1 Action0 whose call runs GlobalEventHandler.navigateToLogin. The static
 * initializer creates the single INSTANCE and call performs the navigation, each only when
 * PatchProxy finds no installed patch for it.
 */
package com.sankuai.erp.waiter.ng.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReloadAction implements rx.functions.Action0 {
    // Robust hot-patch redirect; when a patch is installed, calls are dispatched to it instead
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when a patch handled the static initializer, because the else branch is the only place
     * that creates it.
     */
    public static final rx.functions.Action0 INSTANCE;

    static {
        rx.functions.Action0 instance = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "07d0f3b2e4ab85cc90118e0df6381d86", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "07d0f3b2e4ab85cc90118e0df6381d86", new Class[0], Void.TYPE);
        } else {
            instance = new ReloadAction();
        }
        INSTANCE = instance;
    }

    @Override
    public void call() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bdab6c2c18b5244f71d55ac20aa321f7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bdab6c2c18b5244f71d55ac20aa321f7", new Class[0], Void.TYPE);
        } else {
            // Reached only in the else branch, so a patch that handles call replaces this
            // navigation entirely.
            GlobalEventHandler.navigateToLogin();
        }
    }
}
