/*
 * An RxJava 1 Action0 that takes no value and only calls
 * BaseMemberBenefitViewModel.finishCardInfoLoad, unless PatchProxy redirects the call.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class ViewModelRefreshAction2 implements Action0 {
    public static ChangeQuickRedirect redirect;

    private final BaseMemberBenefitViewModel viewModel;

    public ViewModelRefreshAction2(BaseMemberBenefitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @java.lang.Override
    public void call() {
        // Both PatchProxy arrays are empty because call has no parameters.
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "574073e23b43e6319968f7bab925b462", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "574073e23b43e6319968f7bab925b462", new Class[0], void.class);

            return;
        }
        // Invoked once for each call on this action.
        viewModel.finishCardInfoLoad();
    }
}
