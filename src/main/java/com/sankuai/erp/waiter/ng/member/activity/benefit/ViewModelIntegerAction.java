/*
 * An RxJava 1 callback that casts each emitted value to Integer and passes it to
 * BaseMemberBenefitViewModel.onLogoutError, after the PatchProxy guard.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ViewModelIntegerAction implements Action1 {
    public static ChangeQuickRedirect redirect;

    private final BaseMemberBenefitViewModel viewModel;

    public ViewModelIntegerAction(BaseMemberBenefitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @java.lang.Override
    public void call(Object value) {
        // A supported redirect dispatches through PatchProxy and skips onLogoutError.
        if (PatchProxy.isSupport(new Object[]{value}, this, redirect, false, "8781ed52312706432e0db5f34bbbd248", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, redirect, false, "8781ed52312706432e0db5f34bbbd248", new Class[]{Object.class}, void.class);

            return;
        }
        // A null value arrives as a null Integer, not zero.
        viewModel.onLogoutError((java.lang.Integer) value);
    }
}
