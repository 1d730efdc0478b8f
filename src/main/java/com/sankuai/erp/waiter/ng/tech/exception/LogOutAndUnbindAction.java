/*
 * Shared Runnable that, when run, calls LogOutAndUnbindHandler.notifyLogOutAndUnbind; that handler
 * returns this one instance from createErrorTask for every matching error.
 */
package com.sankuai.erp.waiter.ng.tech.exception;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LogOutAndUnbindAction implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    public static Runnable INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "83c31327474e294588f2483c7c62fc3d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "83c31327474e294588f2483c7c62fc3d", new Class[0], Void.TYPE);
        } else {
            // INSTANCE is assigned only here, so if the static initializer is dispatched to a
            // patch it stays null unless the patch sets it.
            INSTANCE = new LogOutAndUnbindAction();
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "01e2d7e63ba6c9e87fdc9399f51585b4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "01e2d7e63ba6c9e87fdc9399f51585b4", new Class[0], Void.TYPE);
        } else {
            LogOutAndUnbindHandler.notifyLogOutAndUnbind();
        }
    }
}
