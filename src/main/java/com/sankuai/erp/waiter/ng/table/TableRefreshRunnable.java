/*
 * Wraps TableFragment.showPersonalizedTip as a Runnable, so the call can be passed to anything
 * that runs Runnables. Each run makes one call on the bound fragment.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 显示个性化提示
 */
public final class TableRefreshRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TableFragment fragment;

    public TableRefreshRunnable(TableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // If a patch claims run, the tip is not shown by this code.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62bd046d0bb7cb12c0ce88d344cb6cea", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62bd046d0bb7cb12c0ce88d344cb6cea", new Class[0], void.class);
            return;
        }
        // Executes on whatever thread runs this Runnable.
        fragment.showPersonalizedTip();
    }
}
