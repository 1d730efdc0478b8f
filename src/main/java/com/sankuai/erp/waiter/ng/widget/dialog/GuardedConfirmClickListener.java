/*
 * Forwards a click into ConfirmDialog.onConfirmClick, like ConfirmClickListener, but ConfirmDialog
 * uses this one only for modes above MODE_SIMPLE, wrapping it in ViewClickUtils.withClickThrottle
 * with the mode value.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuardedConfirmClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ConfirmDialog dialog;

    public GuardedConfirmClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Reached through the wrapper built in bindClickListeners; a patch registered in
        // changeQuickRedirect still takes precedence over the forward.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "0650eb128d268afb1d54aea201d89713", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "0650eb128d268afb1d54aea201d89713", new Class[]{View.class}, Void.TYPE);
        } else {
            dialog.onConfirmClick(v);
        }
    }
}
