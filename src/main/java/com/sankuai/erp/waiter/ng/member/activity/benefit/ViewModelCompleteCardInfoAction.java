/*
 * An RxJava 1 callback that casts each emitted value to CompleteCardInfoResp and hands it to
 * BaseMemberBenefitViewModel.postCardInfo, behind a PatchProxy redirect check.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteCardInfoResp;

import rx.functions.Action1;

public final class ViewModelCompleteCardInfoAction implements Action1 {
    public static ChangeQuickRedirect redirect;

    /**
     * Fixed at construction, so every response reaches the same view model.
     */
    private final BaseMemberBenefitViewModel viewModel;

    public ViewModelCompleteCardInfoAction(BaseMemberBenefitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @java.lang.Override
    public void call(Object response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, redirect, false, "2fdd59f776020418b42bf19898985e37", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, redirect, false, "2fdd59f776020418b42bf19898985e37", new Class[]{Object.class}, void.class);

            return;
        }
        // A value of another type throws ClassCastException, while null is passed to postCardInfo
        // as is.
        viewModel.postCardInfo((CompleteCardInfoResp) response);
    }
}
