/*
 * Passes each RepResultBaseResp from an Rx stream to the owning view model's onSmsSendResult; the
 * handler keeps only that view-model reference.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.RepResultBaseResp;

import rx.functions.Action1;

public final class MemberVerifyResultHandler implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Bound once in the constructor.
     */
    private final MemberVerifyViewModel viewModel;

    public MemberVerifyResultHandler(MemberVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, patchRedirect, false, "1160d58d1d55f6d454eaacd8100bc04f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, patchRedirect, false, "1160d58d1d55f6d454eaacd8100bc04f", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast rejects any emitted value that is not a RepResultBaseResp with
            // ClassCastException.
            viewModel.onSmsSendResult((RepResultBaseResp) o);
        }
    }
}
