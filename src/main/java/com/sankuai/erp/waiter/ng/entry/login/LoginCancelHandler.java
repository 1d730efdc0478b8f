/*
 * Routes each Throwable emitted to it into viewModel.onBindError, unless a patch claims the call;
 * it suits use as an RxJava error callback.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class LoginCancelHandler implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set once in the constructor, so every call reports to the same view model.
     */
    private final BaseLoginViewModel viewModel;

    public LoginCancelHandler(BaseLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "0b51075649ca5520ffea5a119fee00bf", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "0b51075649ca5520ffea5a119fee00bf", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A non-Throwable element fails this cast with ClassCastException; null is passed
            // through.
            this.viewModel.onBindError((Throwable) obj);
        }
    }
}
