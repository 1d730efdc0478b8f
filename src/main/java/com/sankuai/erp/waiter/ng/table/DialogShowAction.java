/*
 * Zero-argument Rx callback that calls LoadingDialogManager.showLoading; it keeps no state, so one
 * instance built at class load is shared by every pipeline that uses it.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.LoadingDialogManager;

import rx.functions.Action0;

public final class DialogShowAction implements Action0 {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Assigned once in the static block; the first read triggers class initialization, so the
     * object exists before its first use.
     */
    public static final Action0 instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "6c915cf0775f39cd035f9e02ec35f501", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "6c915cf0775f39cd035f9e02ec35f501", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new DialogShowAction();
        }
    }

    @Override // rx.functions.Action0
    public void call() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e73312450ab34dcbf3a507a534f6fbfc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e73312450ab34dcbf3a507a534f6fbfc", new Class[0], Void.TYPE);
        } else {
            // No argument reaches this call, so each invocation makes the same showLoading
            // request.
            LoadingDialogManager.showLoading();
        }
    }
}
