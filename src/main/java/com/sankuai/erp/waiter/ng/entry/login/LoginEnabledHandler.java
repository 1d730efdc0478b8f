/*
 * Forwards each Boolean it receives to the captured view model's onBindResult, unless a patch
 * takes the call; as an RxJava Action1 it fits a success callback.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class LoginEnabledHandler implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    private final BaseLoginViewModel viewModel;

    public LoginEnabledHandler(BaseLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "946b28b9305102517f0b87ced2be93b8", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "946b28b9305102517f0b87ced2be93b8", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast throws ClassCastException for a non-Boolean element; null reaches
            // onBindResult unchanged.
            this.viewModel.onBindResult((Boolean) obj);
        }
    }
}
