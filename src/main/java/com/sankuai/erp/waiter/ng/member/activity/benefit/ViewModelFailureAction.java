/*
 * Sends an error emission to MemberBenefitViewModel.handleException. It does the same work as
 * ViewModelErrorAction in a separate class, bound to the view model given at construction.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewModelFailureAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final MemberBenefitViewModel viewModel;

    public ViewModelFailureAction(MemberBenefitViewModel memberBenefitViewModel) {
        this.viewModel = memberBenefitViewModel;
    }

    @Override // rx.functions.Action1
    public void call(Object throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "c6394295ef16cbdf794c2f2ac7d6683c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "c6394295ef16cbdf794c2f2ac7d6683c", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Throws ClassCastException if the emitted value is not a Throwable; null is passed
            // on.
            this.viewModel.handleException((Throwable) throwable);
        }
    }
}
