/*
 * Supplies a zero-argument RxJava action that, when no patch claims the call, runs
 * BaseLoginViewModel.showPoiLoading. The class keeps no per-instance state, so one INSTANCE built
 * at class initialization is shared.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action0;

public final class ClearLoginStateAction implements Action0 {
    public static ChangeQuickRedirect patchRedirect;
    public static final Action0 INSTANCE;

    static {
        // Runs once at class initialization; both branches assign INSTANCE because a static final
        // field must be set exactly once.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "9e6a353618686d41b7da088de1780041", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "9e6a353618686d41b7da088de1780041", new Class[0], Void.TYPE);
            // Left unset when a patch takes over the initializer
            INSTANCE = null;
        } else {
            INSTANCE = new ClearLoginStateAction();
        }
    }

    public ClearLoginStateAction() {
    }

    @Override
    public void call() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6411d9f2a6070908fefb8885f63bdd66", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6411d9f2a6070908fefb8885f63bdd66", new Class[0], Void.TYPE);
        } else {
            // The unpatched path only forwards to the static view-model method.
            BaseLoginViewModel.showPoiLoading();
        }
    }
}
