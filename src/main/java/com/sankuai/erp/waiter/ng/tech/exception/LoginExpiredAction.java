/*
 * Shared Runnable that, when run, calls LoginExpiredHandler.notifyLoginExpired; that handler
 * returns this one instance from createErrorTask for every matching error.
 */
package com.sankuai.erp.waiter.ng.tech.exception;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoginExpiredAction implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    public static Runnable INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "532a5729dc98ae44efc4efc6ff39c47d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "532a5729dc98ae44efc4efc6ff39c47d", new Class[0], Void.TYPE);
        } else {
            // INSTANCE is assigned only here, so if the static initializer is dispatched to a
            // patch it stays null unless the patch sets it.
            INSTANCE = new LoginExpiredAction();
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4ed10ca43dfff79587d2059ae7d711e9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4ed10ca43dfff79587d2059ae7d711e9", new Class[0], Void.TYPE);
        } else {
            LoginExpiredHandler.notifyLoginExpired();
        }
    }
}
