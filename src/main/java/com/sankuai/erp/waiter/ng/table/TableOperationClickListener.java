/*
 * Binds an operation dialog to a view's click: each tap passes that dialog and the tapped view to
 * the fragment's onDismissClick, unless a hot patch registered on patchRedirect handles the call.
 */
package com.sankuai.erp.waiter.ng.table;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.table.dialog.TableOperationDialog;

public final class TableOperationClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    private final TableFragment fragment;
    /**
     * The dialog is fixed at construction, so every tap on this listener refers to the same dialog
     * instance.
     */
    private final TableOperationDialog operationDialog;

    public TableOperationClickListener(TableFragment fragment, TableOperationDialog operationDialog) {
        this.fragment = fragment;
        this.operationDialog = operationDialog;
    }

    @Override
    public void onClick(View v) {
        // When PatchProxy.isSupport reports a patch for this method, accessDispatch runs it and
        // the fragment is not called.
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "54de16c2f3c68224790c91a5eed7c6e1",
                4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "54de16c2f3c68224790c91a5eed7c6e1",
                    new Class[]{View.class}, Void.TYPE);
        } else {
            fragment.onDismissClick(operationDialog, v);
        }
    }
}
