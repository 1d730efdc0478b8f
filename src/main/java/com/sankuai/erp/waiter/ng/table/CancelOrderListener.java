/*
 * Callback for a cancel-order dialog. On confirm it passes the view and the dialog's string,
 * together with the table fixed at construction, to the fragment's cancelOrder.
 */
package com.sankuai.erp.waiter.ng.table;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.widget.dialog.CancelOrderDialog;

public final class CancelOrderListener implements CancelOrderDialog.OnCancelConfirmListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TableFragment fragment;
    /**
     * Captured once, so the confirm always acts on the table the dialog was opened for.
     */
    private final TableInfo tableInfo;

    public CancelOrderListener(TableFragment tableFragment, TableInfo tableInfo) {
        this.fragment = tableFragment;
        this.tableInfo = tableInfo;
    }

    /**
     * The fragment does the cancelling. This class only carries the captured arguments to it.
     */
    @Override // com.sankuai.erp.waiter.ng.widget.dialog.CancelOrderDialog.OnCancelConfirmListener
    public void onConfirm(View view, String str) {
        if (PatchProxy.isSupport(new Object[]{view, str}, this, changeQuickRedirect, false, "c44d27d4aedd4eeb8ce11581de5862f4", 4611686018427387904L, new Class[]{View.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, str}, this, changeQuickRedirect, false, "c44d27d4aedd4eeb8ce11581de5862f4", new Class[]{View.class, String.class}, Void.TYPE);
        } else {
            this.fragment.cancelOrder(this.tableInfo, view, str);
        }
    }
}
