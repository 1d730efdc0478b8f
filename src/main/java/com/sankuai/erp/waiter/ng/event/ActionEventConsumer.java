/*
 * Shared RxJava 2 Consumer that hands each received item, cast to CancelAction, to
 * GlobalEventHandler.handlePermissionDenied. The static initializer and accept each ask PatchProxy
 * first, and run their own body only when no installed patch takes the call.
 */
package com.sankuai.erp.waiter.ng.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.CancelAction;

public final class ActionEventConsumer implements io.reactivex.functions.Consumer {
    // Robust hot-patch redirect; when a patch is installed, calls are dispatched to it instead
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null when a patch handles the static initializer, because only the else branch assigns
     * an instance.
     */
    public static final io.reactivex.functions.Consumer INSTANCE;

    static {
        io.reactivex.functions.Consumer instance = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0345432cc2b740e4b252c0d857da3433", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0345432cc2b740e4b252c0d857da3433", new Class[0], Void.TYPE);
        } else {
            instance = new ActionEventConsumer();
        }
        INSTANCE = instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c195574b53b3fde4e41ab726e28e278b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c195574b53b3fde4e41ab726e28e278b", new Class[]{Object.class}, Void.TYPE);
            // Returning here keeps handlePermissionDenied from also running after the patch has
            // handled the item.
            return;
        }
        // An item that is not a CancelAction throws ClassCastException out of accept, while null
        // reaches the handler unchanged.
        GlobalEventHandler.handlePermissionDenied((CancelAction) obj);
    }

}
