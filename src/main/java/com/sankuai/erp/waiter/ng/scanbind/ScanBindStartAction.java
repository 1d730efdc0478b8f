/*
 * Stateless Action0 that, each time it runs, calls the static ScanBindManager.showUnbindingToast;
 * it takes no input, and one shared INSTANCE is made at class load.
 */
package com.sankuai.erp.waiter.ng.scanbind;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import rx.functions.Action0;

/**
 * Action0: 调用 ScanBindManager#showUnbindingToast
 */
public final class ScanBindStartAction implements Action0 {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Set once in the static block; if PatchProxy dispatches that block, it stays null.
     */
    public static final Action0 INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "e79eabf9e1145f548d014f269b5ac1f1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "e79eabf9e1145f548d014f269b5ac1f1", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new ScanBindStartAction();
        }
    }

    public ScanBindStartAction() {
    }

    @Override
    public void call() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "363bf7738815a0b23f005a34b4bc949a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "363bf7738815a0b23f005a34b4bc949a", new Class[0], Void.TYPE);
        } else {
            // Runs only when PatchProxy reports no patch for call; there is no item, so nothing
            // here can fail a cast.
            ScanBindManager.showUnbindingToast();
        }
    }
}
