/*
 * Turns a View click into a call to onConfirmClick on the CancelOrderDialog given at construction,
 * passing the clicked view through unchanged.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelOrderClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    private final CancelOrderDialog dialog;

    public CancelOrderClickListener(CancelOrderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        // When PatchProxy reports a patch for onClick, the patched code runs instead and the
        // dialog is not called at all.
        if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "eedc51eb14804e8f0b0ff3ff2949d9a5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "eedc51eb14804e8f0b0ff3ff2949d9a5", new Class[]{View.class}, Void.TYPE);
        } else {
            dialog.onConfirmClick(v);
        }

    }
}
