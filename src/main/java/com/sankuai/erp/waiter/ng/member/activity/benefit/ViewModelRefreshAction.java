/*
 * Wraps MemberBenefitViewModel.hideLoading as an RxJava Action0, so a stream can trigger it at
 * whatever point the action is attached.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewModelRefreshAction implements rx.functions.Action0 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Captured once; every invocation acts on this same view model.
     */
    private final MemberBenefitViewModel viewModel;

    public ViewModelRefreshAction(MemberBenefitViewModel memberBenefitViewModel) {
        this.viewModel = memberBenefitViewModel;
    }

    @Override // rx.functions.Action0
    public void call() {
        // When a Robust redirect is installed, it replaces the hideLoading call.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "40f9ca4861c357722d1475cf1bc488b9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "40f9ca4861c357722d1475cf1bc488b9", new Class[0], Void.TYPE);
        } else {
            this.viewModel.hideLoading();
        }
    }
}
