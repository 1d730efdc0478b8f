/*
 * Adapts PopupWindow dismissal into a call to TableFragment.onPopupDismissed. The listener carries
 * no data of its own beyond the fragment reference.
 */
package com.sankuai.erp.waiter.ng.table;

import android.widget.PopupWindow;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * popupwindow关闭事件
 */
public final class TableDismissListener implements PopupWindow.OnDismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TableFragment fragment;

    public TableDismissListener(TableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        // With no parameters, the patch check gets an empty argument array and an empty type list.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "949034431f4b298350e88fdab12c77cf", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "949034431f4b298350e88fdab12c77cf", new Class[0], void.class);
            return;
        }
        // Runs every time the popup it is registered on closes.
        fragment.onPopupDismissed();
    }
}
