/*
 * Shared RxJava 1 Action0 whose call runs GlobalEventHandler.exitApp. The static initializer
 * creates the single INSTANCE and call does its work, each only when PatchProxy reports no
 * installed patch for that call.
 */
package com.sankuai.erp.waiter.ng.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NoArgAction implements rx.functions.Action0 {
    // Robust hot-patch redirect; when a patch is installed, calls are dispatched to it instead
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when a patch handled the static initializer, because the instance is only created in
     * the else branch.
     */
    public static final rx.functions.Action0 INSTANCE;

    static {
        rx.functions.Action0 instance = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9cb49ee62d8f01f9bbc02b0a08ceff32", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9cb49ee62d8f01f9bbc02b0a08ceff32", new Class[0], Void.TYPE);
        } else {
            instance = new NoArgAction();
        }
        INSTANCE = instance;
    }

    @Override
    public void call() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe0028cb1c51d2773e83b95aeb4c1889", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe0028cb1c51d2773e83b95aeb4c1889", new Class[0], Void.TYPE);
            // The early return keeps exitApp from running once the patch has handled the call.
            return;
        }
        GlobalEventHandler.exitApp();
    }
}
