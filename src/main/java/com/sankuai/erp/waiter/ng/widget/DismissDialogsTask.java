/*
 * Holds one shared Runnable that closes every loading dialog LoadingDialogManager has tracked when
 * it runs. postDismissDialogs posts this instance to the main thread, so the dismissal happens
 * there.
 */
package com.sankuai.erp.waiter.ng.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissDialogsTask implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    public static final Runnable instance;

    static {
        // The shared instance is created once, at class load. If PatchProxy takes the dispatch
        // branch, instance is left null.
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "ecfadb95419606c9c3c55594ced3e531", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "ecfadb95419606c9c3c55594ced3e531", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new DismissDialogsTask();
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "fc563036a4c4cd6b9a275f016c83d85e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "fc563036a4c4cd6b9a275f016c83d85e", new Class[0], Void.TYPE);
        } else {
            LoadingDialogManager.dismissAll();
        }
    }
}
