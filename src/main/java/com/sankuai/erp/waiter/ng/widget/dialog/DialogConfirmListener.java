/*
 * Click listener holding a LeftConfirmDialog. Each click goes to the dialog's onCancelClick unless
 * a redirect registered on changeQuickRedirect handles it.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DialogConfirmListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final LeftConfirmDialog handler;

    public DialogConfirmListener(LeftConfirmDialog dialog) {
        this.handler = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // When a redirect exists for this method, accessDispatch runs it and onCancelClick is not
        // called.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e0e315d60f67ddc8a7b0e3d17669a53d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e0e315d60f67ddc8a7b0e3d17669a53d", new Class[]{View.class}, Void.TYPE);
        } else {
            this.handler.onCancelClick(view);
        }
    }
}
