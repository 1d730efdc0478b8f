/*
 * Forwards a click into ConfirmDialog.onConfirmClick, which runs the confirm listener and then
 * dismisses; ConfirmDialog attaches it to tvMessage only when mode is at or below MODE_SIMPLE, so
 * these clicks reach the dialog without a throttle.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ConfirmDialog dialog;

    public ConfirmClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A patch registered in changeQuickRedirect handles the click instead of the dialog.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "9b999b2494f432b28ff3b206651d4c36", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "9b999b2494f432b28ff3b206651d4c36", new Class[]{View.class}, Void.TYPE);
        } else {
            dialog.onConfirmClick(v);
        }
    }
}
