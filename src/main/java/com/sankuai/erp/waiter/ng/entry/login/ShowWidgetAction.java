/*
 * Exposes LoadingDialogManager.showLoading as a stateless RxJava Action0 with a single shared
 * INSTANCE created at class initialization.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.LoadingDialogManager;

import rx.functions.Action0;

public final class ShowWidgetAction implements Action0 {
    public static ChangeQuickRedirect patchRedirect;
    public static final Action0 INSTANCE;

    static {
        // Runs once when the class initializes; INSTANCE is final, so exactly one branch assigns
        // it.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "1b4f8820d6b161f4b62a7e4aeff0660f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "1b4f8820d6b161f4b62a7e4aeff0660f", new Class[0], Void.TYPE);
            // Left unset when a patch takes over the initializer
            INSTANCE = null;
        } else {
            INSTANCE = new ShowWidgetAction();
        }
    }

    public ShowWidgetAction() {
    }

    @Override
    public void call() {
        // When a patch is reported for this method, it replaces the body and showLoading is
        // skipped.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "37d8c3514c709f9a93bdcd22aa430810", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "37d8c3514c709f9a93bdcd22aa430810", new Class[0], Void.TYPE);
        } else {
            // Each invocation calls showLoading once; nothing here tracks whether a dialog is
            // already showing.
            LoadingDialogManager.showLoading();
        }
    }
}
