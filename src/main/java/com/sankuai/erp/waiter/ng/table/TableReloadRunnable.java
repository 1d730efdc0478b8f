/*
 * Wraps TableFragment.showTablePickHint as a Runnable, so any code that takes a Runnable can
 * schedule it. Each run makes exactly one call on the fragment.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 更新餐桌操作提示
 */
public final class TableReloadRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TableFragment fragment;

    public TableReloadRunnable(TableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A patch registered for run replaces the call and returns early.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ffe3e74bdff09b9ea0b2055c5d1c91ec", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ffe3e74bdff09b9ea0b2055c5d1c91ec", new Class[0], void.class);
            return;
        }
        // Executes on whatever thread runs this Runnable.
        fragment.showTablePickHint();
    }
}
