/*
 * Wraps LoadingDialogManager.showLoading as an RxJava Action0, so a stream step can call it
 * without arguments. If PatchProxy reports a redirect for this method, the redirect runs instead.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.LoadingDialogManager;

import rx.functions.Action0;

public final class WidgetDismissAction implements Action0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The class has no state, so every use shares this single instance.
     */
    public static final Action0 INSTANCE = new WidgetDismissAction();

    @Override
    public void call() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86f4782ff7429361cc529a17b77e39c9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86f4782ff7429361cc529a17b77e39c9", new Class[0], Void.TYPE);
        } else {
            // The action takes no input, so this call is identical on every invocation.
            LoadingDialogManager.showLoading();
        }
    }
}
