/*
 * Shared Runnable that, when run, calls AccountDisabledHandler.notifyAccountDisabled; that handler
 * returns this single instance from createErrorTask instead of building a task per error.
 */
package com.sankuai.erp.waiter.ng.tech.exception;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AccountDisabledAction implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    public static Runnable INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "380576a9df32e4fe49068a52b0ed472f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "380576a9df32e4fe49068a52b0ed472f", new Class[0], Void.TYPE);
        } else {
            // INSTANCE is assigned only here, so if the static initializer is dispatched to a
            // patch it stays null unless the patch sets it.
            INSTANCE = new AccountDisabledAction();
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1075436a4d795cbc4db03c98281bf323", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1075436a4d795cbc4db03c98281bf323", new Class[0], Void.TYPE);
        } else {
            AccountDisabledHandler.notifyAccountDisabled();
        }
    }
}
