/*
 * An RxJava 1 error callback that passes each Throwable to
 * BaseMemberBenefitViewModel.handleLogoutError. ViewModelIntegerAction sends Integer values to
 * onLogoutError instead.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ViewModelThrowableAction implements Action1 {
    public static ChangeQuickRedirect redirect;

    private final BaseMemberBenefitViewModel viewModel;

    public ViewModelThrowableAction(BaseMemberBenefitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @java.lang.Override
    public void call(Object throwable) {
        // When PatchProxy reports support, the call is dispatched through it and handleLogoutError
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, redirect, false, "043d652ce70681e65ff34887acfc8b47", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, redirect, false, "043d652ce70681e65ff34887acfc8b47", new Class[]{Object.class}, void.class);

            return;
        }
        // A non-Throwable argument throws ClassCastException here.
        viewModel.handleLogoutError((java.lang.Throwable) throwable);
    }
}
