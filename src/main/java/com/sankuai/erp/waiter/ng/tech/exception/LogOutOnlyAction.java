/*
 * Shared Runnable that, when run, calls LogOutOnlyHandler.notifyLogOutOnly; that handler returns
 * this one instance from createErrorTask for every matching error.
 */
package com.sankuai.erp.waiter.ng.tech.exception;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LogOutOnlyAction implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    public static Runnable INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "f82a186c17659be2295b5ebc4846996c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "f82a186c17659be2295b5ebc4846996c", new Class[0], Void.TYPE);
        } else {
            // INSTANCE is assigned only here, so if the static initializer is dispatched to a
            // patch it stays null unless the patch sets it.
            INSTANCE = new LogOutOnlyAction();
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bdd2192466a98a598e5962c209c09ff8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bdd2192466a98a598e5962c209c09ff8", new Class[0], Void.TYPE);
        } else {
            LogOutOnlyHandler.notifyLogOutOnly();
        }
    }
}
