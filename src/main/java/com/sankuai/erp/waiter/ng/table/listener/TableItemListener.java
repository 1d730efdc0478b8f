/*
 * Base callback for taps and long presses on area and table items, each reported by adapter
 * position. Both methods are empty, so a subclass overrides only the events it needs.
 */
package com.sankuai.erp.waiter.ng.table.listener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class TableItemListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TableItemListener() {
        // Only a redirect gives the constructor any behaviour; without one it does nothing.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e29d4c47c0b19a2d2563f6634802da63", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e29d4c47c0b19a2d2563f6634802da63", new Class[0], Void.TYPE);
        }
    }

    /**
     * 区域卓位点击事件
     */
    public void onItemClick(int position) {

    }

    /**
     * 区域卓位长按事件
     */
    public void onItemLongClick(int position) {

    }
}
