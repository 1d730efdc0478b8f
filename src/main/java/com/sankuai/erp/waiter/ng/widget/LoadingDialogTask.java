/*
 * Carries a message to the main thread. postShowLoading wraps the text in this task, and running
 * the task shows and tracks one loading dialog with that text through
 * LoadingDialogManager.showLoadingDialog.
 */
package com.sankuai.erp.waiter.ng.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoadingDialogTask implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * May be null or empty, in which case the default message is shown.
     */
    private final String message;

    public LoadingDialogTask(String message) {
        this.message = message;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "fd6bdc9f0fa6287e62019449c10de751", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "fd6bdc9f0fa6287e62019449c10de751", new Class[0], Void.TYPE);
        } else {
            LoadingDialogManager.showLoadingDialog(this.message);
        }
    }
}
