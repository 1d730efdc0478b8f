/*
 * Wraps a BaseMemberBenefitViewModel as an RxJava Action0 that calls finishMemberInfoLoad when
 * invoked, using the view model passed to the constructor.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaseViewModelRefreshAction implements rx.functions.Action0 {
    /**
     * Static Robust hook that is passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect patchRedirect;
    private final BaseMemberBenefitViewModel viewModel;

    public BaseViewModelRefreshAction(BaseMemberBenefitViewModel baseMemberBenefitViewModel) {
        this.viewModel = baseMemberBenefitViewModel;
    }

    @Override // rx.functions.Action0
    public void call() {
        // With a Robust redirect installed, accessDispatch replaces the body, so
        // finishMemberInfoLoad is skipped.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cc9d43924fce4cb2ac54204a2e27613d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cc9d43924fce4cb2ac54204a2e27613d", new Class[0], Void.TYPE);
        } else {
            this.viewModel.finishMemberInfoLoad();
        }
    }
}
