/*
 * Supplies a one-argument mapping for the Architecture Components Function interface, turning each
 * LoginType into whatever the view model's static loginTypeNameOf returns, with a patch able to
 * replace the result.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import android.arch.core.util.Function;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.entry.login.component.LoginType;

/**
 * Maps a LoginType to BaseLoginViewModel.loginTypeNameOf's result. It holds no state, so one
 * shared INSTANCE suffices.
 */
public final class LoginTypeMapper implements Function {
    public static ChangeQuickRedirect patchRedirect;
    public static final Function INSTANCE;

    static {
        // Decided once at class initialization; because INSTANCE is final, each branch assigns it
        // exactly once.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "03da21fca69c511bc294ea697bf33924", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "03da21fca69c511bc294ea697bf33924", new Class[0], Void.TYPE);
            // Left unset when a patch takes over the initializer
            INSTANCE = null;
        } else {
            INSTANCE = new LoginTypeMapper();
        }
    }

    public LoginTypeMapper() {
    }

    @Override
    public Object apply(Object obj) {
        // When a patch is reported, its return value becomes the mapped result and neither the
        // cast nor loginTypeNameOf runs.
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "28aaf1238ccd11f3aa3b97a9ae6ce0d0", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "28aaf1238ccd11f3aa3b97a9ae6ce0d0", new Class[]{Object.class}, Object.class);
        }
        // A non-LoginType argument throws ClassCastException here; null reaches loginTypeNameOf
        // unchanged.
        return BaseLoginViewModel.loginTypeNameOf((LoginType) obj);
    }
}
