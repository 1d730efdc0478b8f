/*
 * Wraps LoadingDialogManager.dismissAll as an RxJava Action0 so it can be handed to an Observable
 * hook. The class has no instance fields, so the single INSTANCE made during class initialization
 * is what callers share.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.LoadingDialogManager;

import rx.functions.Action0;

public final class DismissWidgetAction implements Action0 {
    public static ChangeQuickRedirect patchRedirect;
    public static final Action0 INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "540df6c3bc5743fe9ae4b557305db1d6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "540df6c3bc5743fe9ae4b557305db1d6", new Class[0], Void.TYPE);
            // Left unset when a patch takes over the initializer
            INSTANCE = null;
        } else {
            INSTANCE = new DismissWidgetAction();
        }
    }

    public DismissWidgetAction() {
    }

    @Override
    public void call() {
        // When PatchProxy.isSupport reports a patch for this method, the patch runs instead and
        // dismissAll is skipped entirely.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4efb1f8c619de75a6e9d9b0ed9b2473e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4efb1f8c619de75a6e9d9b0ed9b2473e", new Class[0], Void.TYPE);
        } else {
            // Called with no arguments, so nothing from the stream reaches the manager.
            LoadingDialogManager.dismissAll();
        }
    }
}
