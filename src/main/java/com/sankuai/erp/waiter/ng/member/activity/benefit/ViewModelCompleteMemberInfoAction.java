/*
 * An RxJava 1 callback that casts each emitted value to CompleteMemberInfoResp and hands it to
 * BaseMemberBenefitViewModel.postMemberInfo, unless PatchProxy takes the call.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteMemberInfoResp;

import rx.functions.Action1;

public final class ViewModelCompleteMemberInfoAction implements Action1 {
    public static ChangeQuickRedirect redirect;

    private final BaseMemberBenefitViewModel viewModel;

    public ViewModelCompleteMemberInfoAction(BaseMemberBenefitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @java.lang.Override
    public void call(Object response) {
        // On a supported redirect, accessDispatch runs and the method returns without calling
        // postMemberInfo.
        if (PatchProxy.isSupport(new Object[]{response}, this, redirect, false, "787d959019abbf958b5f25e7694b6d93", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, redirect, false, "787d959019abbf958b5f25e7694b6d93", new Class[]{Object.class}, void.class);

            return;
        }
        // A value of another type throws ClassCastException, while null is passed through as is.
        viewModel.postMemberInfo((CompleteMemberInfoResp) response);
    }
}
