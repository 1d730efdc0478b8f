/*
 * Sends a click to RefundsDishBoxDialog.onConfirmClick with the clicked view.
 * RefundsDishBoxCancelClickListener is its cancel counterpart, and both check for a PatchProxy
 * redirect before calling the dialog.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RefundsDishBoxConfirmClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The dialog is captured at construction and never replaced, so the listener stays bound to
     * the dialog it was created for.
     */
    private final RefundsDishBoxDialog dialog;

    public RefundsDishBoxConfirmClickListener(RefundsDishBoxDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A successful check sends the click to accessDispatch and skips onConfirmClick.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "e131b530325f1880c206cf29e2b6e0e9", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "e131b530325f1880c206cf29e2b6e0e9", new Class[]{View.class}, Void.TYPE);
        } else {
            dialog.onConfirmClick(v);
        }
    }
}
