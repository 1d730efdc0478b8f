/*
 * Stateless Action0 that calls the static LoadingDialogManager.postDismissDialogs each time it
 * runs; it carries no state beyond one shared INSTANCE built at class load.
 */
package com.sankuai.erp.waiter.ng.scanbind;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.LoadingDialogManager;
import rx.functions.Action0;

/**
 * Action0: 调用 LoadingDialogManager#postDismissDialogs
 */
public final class WidgetHideAction implements Action0 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Assigned by the static block; stays null if PatchProxy dispatches the block instead.
     */
    public static final Action0 INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "93f51fd60717596d7c6cbb8952626b37", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "93f51fd60717596d7c6cbb8952626b37", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new WidgetHideAction();
        }
    }

    public WidgetHideAction() {
    }

    @Override
    public void call() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "935ae6b37c5b6341a70c0485a73d04c6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "935ae6b37c5b6341a70c0485a73d04c6", new Class[0], Void.TYPE);
        } else {
            // Called only when PatchProxy declines; WidgetResetAction runs this same call, so
            // either instance has the same effect.
            LoadingDialogManager.postDismissDialogs();
        }
    }
}
