/*
 * Hands each Throwable it receives to the captured view model's onPoiInfoError, unless a patch
 * claims the call; it fits an RxJava error callback slot.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class LoginFailureHandler implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Final, so it can't be swapped after construction.
     */
    private final BaseLoginViewModel viewModel;

    public LoginFailureHandler(BaseLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "118961ebade276e03a05b64ab0a74300", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "118961ebade276e03a05b64ab0a74300", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Anything other than a Throwable fails this cast with ClassCastException; null is
            // forwarded unchanged.
            this.viewModel.onPoiInfoError((Throwable) obj);
        }
    }
}
