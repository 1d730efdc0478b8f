/*
 * Wraps a BaseMemberBenefitViewModel as an RxJava Action1 error callback that hands the received
 * value to handleException.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaseViewModelErrorAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final BaseMemberBenefitViewModel viewModel;

    public BaseViewModelErrorAction(BaseMemberBenefitViewModel baseMemberBenefitViewModel) {
        this.viewModel = baseMemberBenefitViewModel;
    }

    @Override // rx.functions.Action1
    public void call(Object throwable) {
        // When a Robust redirect is installed, it takes over the call and the view model is not
        // notified.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "27a9d68d59331ea991376d3d2af50083", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "27a9d68d59331ea991376d3d2af50083", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast accepts null but throws ClassCastException for any value that is not a
            // Throwable.
            this.viewModel.handleException((Throwable) throwable);
        }
    }
}
