/*
 * Provides a stateless RxJava Action1 that hands each received Boolean to
 * BaseLoginViewModel.clearPersistedPoi. Because it captures no view model, one INSTANCE built at
 * class initialization is shared.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class LoginCompletedHandler implements Action1 {
    public static ChangeQuickRedirect patchRedirect;
    public static final Action1 INSTANCE;

    static {
        // Chosen once per class load; the final INSTANCE must be assigned on both branches.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "edd7a6aa458eef27c755154e8c7f24d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "edd7a6aa458eef27c755154e8c7f24d7", new Class[0], Void.TYPE);
            // Left unset when a patch takes over the initializer
            INSTANCE = null;
        } else {
            INSTANCE = new LoginCompletedHandler();
        }
    }

    public LoginCompletedHandler() {
    }

    @Override
    public void call(Object obj) {
        // A patch reported for this method replaces the body, so clearPersistedPoi is not reached.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "684192b36a8ba23ed6f3be407d591e7e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "684192b36a8ba23ed6f3be407d591e7e", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A null element is passed through as null; a non-Boolean element throws
            // ClassCastException at the cast.
            BaseLoginViewModel.clearPersistedPoi((Boolean) obj);
        }
    }
}
