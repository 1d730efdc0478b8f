/*
 * Forwards a click into ConfirmDialog.onCancelClick, which runs the dialog's cancel listener and
 * then dismisses it; ConfirmDialog attaches one of these to tvHint in bindClickListeners.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ConfirmDialog dialog;

    public CancelClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // If a Robust patch is registered in changeQuickRedirect, PatchProxy runs the patch
        // instead of the forward below.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "6677560f28fd985bafdea58ac41bc10d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "6677560f28fd985bafdea58ac41bc10d", new Class[]{View.class}, Void.TYPE);
        } else {
            dialog.onCancelClick(v);
        }
    }
}
