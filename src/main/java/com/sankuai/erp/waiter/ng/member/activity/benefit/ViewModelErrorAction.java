/*
 * Sends an error emission to MemberBenefitViewModel.handleException; it is the
 * MemberBenefitViewModel counterpart of BaseViewModelErrorAction, with the view model fixed at
 * construction.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewModelErrorAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final MemberBenefitViewModel viewModel;

    public ViewModelErrorAction(MemberBenefitViewModel memberBenefitViewModel) {
        this.viewModel = memberBenefitViewModel;
    }

    @Override // rx.functions.Action1
    public void call(Object throwable) {
        // Skipped in favour of accessDispatch when a Robust redirect exists.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "410b95f75d8c5ee9b9c594d9c7fa0f91", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "410b95f75d8c5ee9b9c594d9c7fa0f91", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast lets null through and throws ClassCastException for a value that is not a
            // Throwable.
            this.viewModel.handleException((Throwable) throwable);
        }
    }
}
