/*
 * Action0 that calls hideLoadingAfterPay on a captured ScanPayViewModel, so that call can be
 * passed wherever a no-argument Rx callback is expected.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class RefreshAction implements Action0 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final ScanPayViewModel viewModel;

    public RefreshAction(ScanPayViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a353d26dbe39bf2585116a289b65168a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a353d26dbe39bf2585116a289b65168a", new Class[0], Void.TYPE);
            return;
        }
        // The call runs on whatever thread invokes the action; no thread switch happens here.
        viewModel.hideLoadingAfterPay();
    }
}
