/*
 * Action0 that calls hideLoading on a captured ScanPayViewModel. As an RxJava Action0, it can be
 * passed wherever a no-argument callback is expected.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class HideLoadingAction implements Action0 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final ScanPayViewModel viewModel;

    public HideLoadingAction(ScanPayViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b847f169ff5eec4105c72efc89de990f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b847f169ff5eec4105c72efc89de990f", new Class[0], Void.TYPE);
            return;
        }
        // The view model call runs on whatever thread invokes this action; no thread switch
        // happens here.
        viewModel.hideLoading();
    }
}
