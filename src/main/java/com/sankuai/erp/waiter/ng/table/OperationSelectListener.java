package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.table.dialog.TableOperationDialog;

/**
 * 选择餐桌操作事件
 */
public final class OperationSelectListener implements TableOperationDialog.OperationListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TableFragment fragment;

    public OperationSelectListener(TableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOperationSelected(TableOperationDialog.TableOperationItem item) {
        // The selected item is the only argument and is handed to the redirect unchanged.
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "1e2b3e45ad99c8e426f1710d40a2586d", 4611686018427387904L, new Class[]{TableOperationDialog.TableOperationItem.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "1e2b3e45ad99c8e426f1710d40a2586d", new Class[]{TableOperationDialog.TableOperationItem.class}, void.class);
            return;
        }
        // The item goes straight to the fragment; a null item is passed through as is, and any
        // null handling happens in onOperationSelected.
        fragment.onOperationSelected(item);
    }
}
