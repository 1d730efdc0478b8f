/*
 * Wraps MemberBenefitViewModel.dismissLoading as an RxJava Action0, so dismissLoading runs each
 * time the stream triggers the action. Unlike EnabledRefreshAction, it passes no captured flag.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewModelReloadAction implements rx.functions.Action0 {
    public static ChangeQuickRedirect patchRedirect;
    private final MemberBenefitViewModel viewModel;

    public ViewModelReloadAction(MemberBenefitViewModel memberBenefitViewModel) {
        this.viewModel = memberBenefitViewModel;
    }

    @Override // rx.functions.Action0
    public void call() {
        // When a Robust redirect is installed, it runs instead of dismissLoading.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4823f4a8e96ac43959584894c8fd9877", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4823f4a8e96ac43959584894c8fd9877", new Class[0], Void.TYPE);
        } else {
            this.viewModel.dismissLoading();
        }
    }
}
