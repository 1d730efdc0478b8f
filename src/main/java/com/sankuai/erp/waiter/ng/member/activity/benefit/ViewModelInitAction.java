/*
 * An RxJava 1 Action0 that carries no value and only calls
 * BaseMemberBenefitViewModel.finishCardSwitch when invoked, unless PatchProxy redirects it.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class ViewModelInitAction implements Action0 {
    public static ChangeQuickRedirect redirect;

    private final BaseMemberBenefitViewModel viewModel;

    public ViewModelInitAction(BaseMemberBenefitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @java.lang.Override
    public void call() {
        // call takes no arguments, so both arrays given to PatchProxy are empty.
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "c5d844d70940f74e51c356b190f10831", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "c5d844d70940f74e51c356b190f10831", new Class[0], void.class);

            return;
        }
        viewModel.finishCardSwitch();
    }
}
