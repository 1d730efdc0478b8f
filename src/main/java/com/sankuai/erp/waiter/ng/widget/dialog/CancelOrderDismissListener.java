/*
 * A click routed here calls onReasonClick on the CancelOrderDialog given at construction, passing
 * the clicked view; this class does not dismiss anything itself.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelOrderDismissListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    private final CancelOrderDialog dialog;

    public CancelOrderDismissListener(CancelOrderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // A patch found by PatchProxy replaces the call to onReasonClick for this click, so the
        // dialog sees nothing.
        if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "cdb0d344d76db6ec24cea1be4345289b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "cdb0d344d76db6ec24cea1be4345289b", new Class[]{View.class}, Void.TYPE);
        } else {
            dialog.onReasonClick(v);
        }

    }
}
