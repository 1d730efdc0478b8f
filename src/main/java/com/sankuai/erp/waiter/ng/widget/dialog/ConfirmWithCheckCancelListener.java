/*
 * Click listener that passes each click on its view to the wrapped ConfirmWithCheckDialog's
 * onConfirmClick. ConfirmWithCheckDialog attaches it to contentText when mode is 1 or less, so
 * that click runs the dialog's negative listener.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmWithCheckCancelListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ConfirmWithCheckDialog handler;

    public ConfirmWithCheckCancelListener(ConfirmWithCheckDialog dialog) {
        this.handler = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // isSupport is checked on each click. When a redirect is registered through
        // changeQuickRedirect, accessDispatch runs it and the dialog is never called.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8c10d372e7e5bbd3201647154437b36f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8c10d372e7e5bbd3201647154437b36f", new Class[]{View.class}, Void.TYPE);
        } else {
            this.handler.onConfirmClick(view);
        }
    }
}
