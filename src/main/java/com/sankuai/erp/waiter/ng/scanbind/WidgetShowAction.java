/*
 * Stateless Action0 that calls the static LoadingDialogManager.showLoading whenever it runs; one
 * shared INSTANCE is created at class load.
 */
package com.sankuai.erp.waiter.ng.scanbind;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.widget.LoadingDialogManager;
import rx.functions.Action0;

/**
 * Action0: 调用 LoadingDialogManager#showLoading
 */
public final class WidgetShowAction implements Action0 {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Built once in the static block; null only if PatchProxy dispatches that block.
     */
    public static final Action0 INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "0a19d1fae73c8ef784f436cb775e4f21", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "0a19d1fae73c8ef784f436cb775e4f21", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new WidgetShowAction();
        }
    }

    public WidgetShowAction() {
    }

    @Override
    public void call() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9cf32a5de782d3a2ba091ef255a8bb6c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9cf32a5de782d3a2ba091ef255a8bb6c", new Class[0], Void.TYPE);
        } else {
            // Runs when PatchProxy has no patch for call; the method takes no item, so each run
            // just calls showLoading with no arguments.
            LoadingDialogManager.showLoading();
        }
    }
}
