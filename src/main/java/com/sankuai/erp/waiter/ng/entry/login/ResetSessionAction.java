/*
 * Wraps BaseLoginViewModel.showMerchantBinding as a stateless RxJava Action0, so it can serve as a
 * stream hook. One INSTANCE is created during class initialization and shared.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class ResetSessionAction implements Action0 {
    public static ChangeQuickRedirect patchRedirect;
    public static final Action0 INSTANCE;

    static {
        // Chosen once per class load; as a static final field, INSTANCE is assigned on both
        // branches.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "72902eee9a60d01d8da3e21519f4dfc6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "72902eee9a60d01d8da3e21519f4dfc6", new Class[0], Void.TYPE);
            // Left unset when a patch takes over the initializer
            INSTANCE = null;
        } else {
            INSTANCE = new ResetSessionAction();
        }
    }

    public ResetSessionAction() {
    }

    @Override
    public void call() {
        // A patch reported by PatchProxy.isSupport runs here instead, and showMerchantBinding is
        // then not called.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "33091460052a9bfe756c09661c5fd975", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "33091460052a9bfe756c09661c5fd975", new Class[0], Void.TYPE);
        } else {
            // No arguments or instance state are involved in the call.
            BaseLoginViewModel.showMerchantBinding();
        }
    }
}
