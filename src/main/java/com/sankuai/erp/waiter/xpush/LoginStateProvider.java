/*
 * Supplies the push library's LoginState as one shared instance whose isLogin answer is read on
 * each call from PushConfigImpl.isLoggedIn, which asks the app's login service;
 * PushConfigImpl.getLoginState hands out this instance.
 */
package com.sankuai.erp.waiter.xpush;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.push.config.LoginState;

/**
 * 登录状态
 */

public final class LoginStateProvider implements LoginState {
    public static ChangeQuickRedirect patchRedirect;

    public static final LoginState INSTANCE;

    static {
        // INSTANCE is final, so both branches must assign it: when PatchProxy.isSupport accepts
        // the redirect, the dispatch runs instead of construction and INSTANCE is left null.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "6eae78d6fb87a481a3c8554c88926875", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "6eae78d6fb87a481a3c8554c88926875", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new LoginStateProvider();
        }
    }

    @Override
    public boolean isLogin() {
        // Nothing is cached here, so a logout shows on the next call; a redirect registered
        // through patchRedirect replaces the answer.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "caaa0f1e55f464721694b408fbbfbcf3", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "caaa0f1e55f464721694b408fbbfbcf3", new Class[0], Boolean.TYPE)).booleanValue() : PushConfigImpl.isLoggedIn();
    }
}
