/*
 * Shared no-argument Rx action that calls LoadingDialogManager.postDismissDialogs each time it is
 * invoked. Callers use the single INSTANCE built in the static initializer rather than creating
 * their own.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.LoadingDialogManager;

import rx.functions.Action0;

public final class DismissDialogAction implements Action0 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stays null if a patch handled class initialization, so in that case there is no shared
     * action to hand out.
     */
    public static final Action0 INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "298fa90a490b5505b2dff29f232373f9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "298fa90a490b5505b2dff29f232373f9", new Class[0], Void.TYPE);
            // the instance stays unset when a patch takes over initialization
            INSTANCE = null;
        } else {
            INSTANCE = new DismissDialogAction();
        }
    }

    @Override
    public void call() {
        // If a patch supports this method, the patch runs in its place, so only one of the two
        // paths executes per call.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c11f3fdc80f329f1f1dbd860ca1e612b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c11f3fdc80f329f1f1dbd860ca1e612b", new Class[0], Void.TYPE);
        } else {
            LoadingDialogManager.postDismissDialogs();
        }
    }
}
