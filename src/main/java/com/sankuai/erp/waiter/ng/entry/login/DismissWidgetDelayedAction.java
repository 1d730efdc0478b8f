/*
 * Exposes LoadingDialogManager.dismissAll as a stateless RxJava Action0, with one INSTANCE created
 * at class initialization; its unpatched body is the same as DismissWidgetAction's.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.LoadingDialogManager;

import rx.functions.Action0;

public final class DismissWidgetDelayedAction implements Action0 {
    public static ChangeQuickRedirect patchRedirect;
    public static final Action0 INSTANCE;

    static {
        // Evaluated once per class load; INSTANCE is final, so each branch assigns it exactly
        // once.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "9322baa8e53c3369db1e26ac559bc5e6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "9322baa8e53c3369db1e26ac559bc5e6", new Class[0], Void.TYPE);
            // Left unset when a patch takes over the initializer
            INSTANCE = null;
        } else {
            INSTANCE = new DismissWidgetDelayedAction();
        }
    }

    public DismissWidgetDelayedAction() {
    }

    @Override
    public void call() {
        // A patch reported by PatchProxy.isSupport replaces the body, and dismissAll is then not
        // called.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "35b87e0d935562670940f5fd66cad798", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "35b87e0d935562670940f5fd66cad798", new Class[0], Void.TYPE);
        } else {
            // Runs immediately on invocation; this class adds no timing of its own.
            LoadingDialogManager.dismissAll();
        }
    }
}
