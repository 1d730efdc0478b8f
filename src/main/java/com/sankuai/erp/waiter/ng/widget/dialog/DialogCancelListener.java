/*
 * Click listener holding a LeftConfirmDialog. Each click goes to the dialog's onConfirmClick
 * unless a redirect registered on changeQuickRedirect takes it.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DialogCancelListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final LeftConfirmDialog handler;

    public DialogCancelListener(LeftConfirmDialog dialog) {
        this.handler = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // isSupport is checked on every click; a registered redirect runs through accessDispatch
        // instead of the dialog call.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ed99c9c57f648d602cadf5a895f2f93d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ed99c9c57f648d602cadf5a895f2f93d", new Class[]{View.class}, Void.TYPE);
        } else {
            this.handler.onConfirmClick(view);
        }
    }
}
