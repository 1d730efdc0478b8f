/*
 * An RxJava 1 error callback that forwards each emitted Throwable to
 * BaseMemberBenefitViewModel.onMemberInfoError once the PatchProxy guard declines the call.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ViewModelErrorAction2 implements Action1 {
    public static ChangeQuickRedirect redirect;

    /**
     * Set once at construction, and every error goes to this view model.
     */
    private final BaseMemberBenefitViewModel viewModel;

    public ViewModelErrorAction2(BaseMemberBenefitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @java.lang.Override
    public void call(Object throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, redirect, false, "f74cb78fdd05068a0d1d91e6978e1a83", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, redirect, false, "f74cb78fdd05068a0d1d91e6978e1a83", new Class[]{Object.class}, void.class);

            return;
        }
        // A non-Throwable argument fails this cast with ClassCastException.
        viewModel.onMemberInfoError((java.lang.Throwable) throwable);
    }
}
