/*
 * Invokes the bound view model's onSmsRequestStarted each time it runs as an argument-free Rx
 * Action0.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class SmsRequestStartedAction implements Action0 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Fixed at construction and never changed.
     */
    private final MemberVerifyViewModel viewModel;

    public SmsRequestStartedAction(MemberVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // Patch code found in patchRedirect for this method runs through accessDispatch instead of
        // the notification below.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "53d8a19ec9f40071653e66f470c11394", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "53d8a19ec9f40071653e66f470c11394", new Class[0], Void.TYPE);
        } else {
            viewModel.onSmsRequestStarted();
        }
    }
}
