/*
 * Delivers each Boolean it receives to the captured view model's onDeviceInfoRefreshed, unless a
 * patch intercepts; it works as an RxJava Action1 callback.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class LoginFlagHandler implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Bound at construction; every call goes to this one view model.
     */
    private final BaseLoginViewModel viewModel;

    public LoginFlagHandler(BaseLoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "fdcfdf4e831f16685bf259b7ba0d6d38", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "fdcfdf4e831f16685bf259b7ba0d6d38", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A non-Boolean element fails the cast; a null one is passed as null.
            this.viewModel.onDeviceInfoRefreshed((Boolean) obj);
        }
    }
}
