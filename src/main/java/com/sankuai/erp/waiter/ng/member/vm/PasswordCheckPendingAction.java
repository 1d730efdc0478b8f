/*
 * Notifies the bound view model through onPasswordCheckPending when invoked as an argument-free Rx
 * Action0.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class PasswordCheckPendingAction implements Action0 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The only state; every call reaches this same view model.
     */
    private final MemberVerifyViewModel viewModel;

    public PasswordCheckPendingAction(MemberVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // With no patch for this method in patchRedirect, control falls through to the view-model
        // call.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "705422b11697140d8b0398ea4af9e52b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "705422b11697140d8b0398ea4af9e52b", new Class[0], Void.TYPE);
        } else {
            viewModel.onPasswordCheckPending();
        }
    }
}
