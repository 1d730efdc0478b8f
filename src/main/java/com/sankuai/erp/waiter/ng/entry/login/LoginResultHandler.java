/*
 * Sends each Boolean it receives to the captured view model's onLoginSuccess unless a patch takes
 * over the call, as an RxJava Action1.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class LoginResultHandler implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Assigned once in the constructor, so the target view model never changes.
     */
    private final BaseLoginViewModel viewModel;

    public LoginResultHandler(BaseLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "66cfeee0249512889d1bc222edef799a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "66cfeee0249512889d1bc222edef799a", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Casting a non-Boolean element throws ClassCastException before onLoginSuccess runs.
            this.viewModel.onLoginSuccess((Boolean) obj);
        }
    }
}
