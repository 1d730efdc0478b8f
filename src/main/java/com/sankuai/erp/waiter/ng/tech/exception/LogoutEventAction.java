/*
 * Shared Runnable that, when run, calls GlobalEventHandler.onLoginOnOtherDevice directly, unlike
 * AccountDisabledAction, LoginExpiredAction and the log-out actions, which go through a static
 * notify method on their handler. LogoutEventHandler returns this single instance from
 * createErrorTask.
 */
package com.sankuai.erp.waiter.ng.tech.exception;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.GlobalEventHandler;

public final class LogoutEventAction implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    public static Runnable INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "35fe0cf56e1c527188b6f782aa13fbf0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "35fe0cf56e1c527188b6f782aa13fbf0", new Class[0], Void.TYPE);
        } else {
            // INSTANCE is assigned only here, so if the static initializer is dispatched to a
            // patch it stays null unless the patch sets it.
            INSTANCE = new LogoutEventAction();
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "87e3114666d2347e1bdc18a8b065124e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "87e3114666d2347e1bdc18a8b065124e", new Class[0], Void.TYPE);
        } else {
            GlobalEventHandler.onLoginOnOtherDevice();
        }
    }
}
