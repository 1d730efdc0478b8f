/*
 * Calls resetVerifyState on the bound view model whenever it is run as an argument-free Rx
 * Action0.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class ResetVerifyStateAction implements Action0 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Fixed by the constructor; the action keeps no other state.
     */
    private final MemberVerifyViewModel viewModel;

    public ResetVerifyStateAction(MemberVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // If patchRedirect carries a patch for this method, accessDispatch runs it and the state
        // is not reset here.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a4826d29037d5443581c4c2462200f9e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a4826d29037d5443581c4c2462200f9e", new Class[0], Void.TYPE);
        } else {
            viewModel.resetVerifyState();
        }
    }
}
