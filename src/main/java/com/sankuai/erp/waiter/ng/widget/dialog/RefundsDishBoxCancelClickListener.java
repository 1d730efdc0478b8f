/*
 * Sends a click to RefundsDishBoxDialog.onCancelClick with the clicked view. If PatchProxy reports
 * a redirect for this method through changeQuickRedirect, the redirect handles the click in place
 * of the dialog.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RefundsDishBoxCancelClickListener implements View.OnClickListener {
    /**
     * This field is static and not final, so whatever is assigned here applies to every instance
     * of this listener at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RefundsDishBoxDialog dialog;

    public RefundsDishBoxCancelClickListener(RefundsDishBoxDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // When this check succeeds, the dialog is never called for this click.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5e9f40ea9bfc0cb6832763b70dd53179", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5e9f40ea9bfc0cb6832763b70dd53179", new Class[]{View.class}, Void.TYPE);
        } else {
            dialog.onCancelClick(v);
        }
    }
}
