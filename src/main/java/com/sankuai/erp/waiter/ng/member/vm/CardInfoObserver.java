/*
 * Passes each value the observed source emits, cast to CardInfoDTO, to refreshCardState on the
 * MemberVerifyViewModel given at construction.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import android.arch.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CardInfoDTO;

public final class CardInfoObserver implements Observer {
    public static ChangeQuickRedirect patchRedirect;

    private final MemberVerifyViewModel viewModel;

    public CardInfoObserver(MemberVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Object t) {
        // When PatchProxy reports a redirect for this method, the call goes to accessDispatch and
        // refreshCardState is not called.
        if (PatchProxy.isSupport(new Object[]{t}, this, patchRedirect, false, "5493a40383ee9955eb134be00d36b512", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, patchRedirect, false, "5493a40383ee9955eb134be00d36b512", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A value that is not a CardInfoDTO makes this cast throw, while a null value passes
            // through as null.
            viewModel.refreshCardState((CardInfoDTO) t);
        }
    }
}
