/*
 * Wraps LoadingDialogManager.postDismissDialogs as an RxJava Action0 that takes no input, unless
 * PatchProxy reports a redirect for this method. WidgetDismissAction has the same shape around
 * showLoading.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.LoadingDialogManager;

import rx.functions.Action0;

public final class WidgetResetAction implements Action0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The class holds no state, so this single instance is shared by every caller.
     */
    public static final Action0 INSTANCE = new WidgetResetAction();

    @Override
    public void call() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ba7757f954a30d2aee44e2ecb45a613", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ba7757f954a30d2aee44e2ecb45a613", new Class[0], Void.TYPE);
        } else {
            // This is a static call, so the action holds no dialog or fragment reference.
            LoadingDialogManager.postDismissDialogs();
        }
    }
}
