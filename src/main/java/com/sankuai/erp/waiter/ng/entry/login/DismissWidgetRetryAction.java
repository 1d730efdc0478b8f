/*
 * Turns LoadingDialogManager.dismissAll into a stateless RxJava Action0 with one shared INSTANCE
 * set up at class initialization; its unpatched behaviour matches DismissWidgetAction.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.LoadingDialogManager;

import rx.functions.Action0;

public final class DismissWidgetRetryAction implements Action0 {
    public static ChangeQuickRedirect patchRedirect;
    public static final Action0 INSTANCE;

    static {
        // Executed once when the class initializes; the final INSTANCE is assigned on whichever
        // branch runs.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "96764a80820dbb3c664d06b13da00ca4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "96764a80820dbb3c664d06b13da00ca4", new Class[0], Void.TYPE);
            // Left unset when a patch takes over the initializer
            INSTANCE = null;
        } else {
            INSTANCE = new DismissWidgetRetryAction();
        }
    }

    public DismissWidgetRetryAction() {
    }

    @Override
    public void call() {
        // A patch reported by PatchProxy.isSupport takes over the call and the body below is
        // skipped.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "282aed7a540b6a71093b2c185548d206", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "282aed7a540b6a71093b2c185548d206", new Class[0], Void.TYPE);
        } else {
            // Each invocation makes one dismissAll call and returns; any repetition depends on how
            // often the stream invokes it.
            LoadingDialogManager.dismissAll();
        }
    }
}
