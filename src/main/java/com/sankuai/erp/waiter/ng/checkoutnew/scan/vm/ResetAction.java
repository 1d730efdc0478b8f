/*
 * Action0 that calls hideLoadingAfterQuery on a captured ScanPayViewModel. This lets the view
 * model step be registered as a no-argument Rx callback.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class ResetAction implements Action0 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final ScanPayViewModel viewModel;

    public ResetAction(ScanPayViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75be361ea142934cedf02bf3bab6d558", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75be361ea142934cedf02bf3bab6d558", new Class[0], Void.TYPE);
            return;
        }
        // Runs synchronously on the invoking thread, and the view model reference cannot change
        // after construction.
        viewModel.hideLoadingAfterQuery();
    }
}
