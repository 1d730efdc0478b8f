/*
 * Shared no-argument Rx action that calls TableOperationManager.showSavingDialog each time it is
 * invoked. The single INSTANCE is created once in the static initializer.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class ResetTableAction implements Action0 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null when a patch took over class initialization, so in that case there is no shared
     * instance.
     */
    public static final Action0 INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "dc7ff8712149c0679e390b375f8ec414", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "dc7ff8712149c0679e390b375f8ec414", new Class[0], Void.TYPE);
            // the instance stays unset when a patch takes over initialization
            INSTANCE = null;
        } else {
            INSTANCE = new ResetTableAction();
        }
    }

    @Override
    public void call() {
        // A supported patch runs instead of showSavingDialog, never both in one call.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6eeca6459d50186cb6acc08c6a12e507", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6eeca6459d50186cb6acc08c6a12e507", new Class[0], Void.TYPE);
        } else {
            TableOperationManager.showSavingDialog();
        }
    }
}
