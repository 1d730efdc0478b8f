/*
 * Click listener that forwards clicks to ConfirmWithCheckDialog.onCancelClick. The dialog sets it
 * on titleText, so a title click runs positiveListener and then dismisses if dismissOnClick is
 * set.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmWithCheckConfirmListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ConfirmWithCheckDialog handler;

    public ConfirmWithCheckConfirmListener(ConfirmWithCheckDialog dialog) {
        this.handler = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A redirect found through changeQuickRedirect replaces the forwarding completely; the
        // else branch runs only when none is registered.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c5258d3e5cba9c6ec8b99dee7576deb1", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c5258d3e5cba9c6ec8b99dee7576deb1", new Class[]{View.class}, Void.TYPE);
        } else {
            this.handler.onCancelClick(view);
        }
    }
}
