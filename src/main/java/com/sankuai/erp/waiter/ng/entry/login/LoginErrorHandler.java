/*
 * Passes each received Throwable to the captured view model's onLoginError unless a patch
 * intercepts, making it usable as an RxJava error callback.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class LoginErrorHandler implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Fixed at construction, so one handler always reports to the same view model.
     */
    private final BaseLoginViewModel viewModel;

    public LoginErrorHandler(BaseLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "d99e5ed11ab41dbc9b13cdb68b03ed24", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "d99e5ed11ab41dbc9b13cdb68b03ed24", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A non-Throwable argument fails the cast before onLoginError runs.
            this.viewModel.onLoginError((Throwable) obj);
        }
    }
}
