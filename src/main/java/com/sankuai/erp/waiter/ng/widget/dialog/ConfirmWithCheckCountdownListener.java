/*
 * Click listener that forwards to ConfirmWithCheckDialog.onConfirmClick. The dialog uses it for
 * contentText only when mode is above 1, and then wraps it in ViewClickUtils.withClickThrottle
 * with mode as the interval argument.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmWithCheckCountdownListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ConfirmWithCheckDialog handler;

    public ConfirmWithCheckCountdownListener(ConfirmWithCheckDialog dialog) {
        this.handler = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // When PatchProxy reports a redirect for this method, accessDispatch handles the click and
        // onConfirmClick is skipped.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "865d77508926af62f87fa70175cc27a5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "865d77508926af62f87fa70175cc27a5", new Class[]{View.class}, Void.TYPE);
        } else {
            this.handler.onConfirmClick(view);
        }
    }
}
