/*
 * Zero-argument Rx callback that calls LoadingDialogManager.postDismissDialogs; it keeps no state,
 * so one instance created at class load can be attached to any pipeline that needs it.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.LoadingDialogManager;

import rx.functions.Action0;

public final class DialogHideAction implements Action0 {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Static and final, so the object built in the static block is the only one code obtains
     * through this field.
     */
    public static final Action0 instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "4bbb43dd6d3644641e74d775a1850413", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "4bbb43dd6d3644641e74d775a1850413", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new DialogHideAction();
        }
    }

    @Override // rx.functions.Action0
    public void call() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "dfed95f5b79641a03b90d3a18a3de2ba", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "dfed95f5b79641a03b90d3a18a3de2ba", new Class[0], Void.TYPE);
        } else {
            // Action0 receives no value, so every call makes this same dismissal request.
            LoadingDialogManager.postDismissDialogs();
        }
    }
}
