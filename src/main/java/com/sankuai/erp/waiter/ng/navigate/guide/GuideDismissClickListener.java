/*
 * Passes each click to its GuideDialog's onCloseClick, which dismisses the dialog; loadQrCode
 * attaches one of these to the close button.
 */
package com.sankuai.erp.waiter.ng.navigate.guide;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuideDismissClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held strongly, so the dialog stays reachable while the button keeps this listener.
     */
    private final GuideDialog dialog;

    public GuideDismissClickListener(GuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "215495e93926876989b99c5b216b3f51", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "215495e93926876989b99c5b216b3f51", new Class[]{View.class}, Void.TYPE);
        } else {
            dialog.onCloseClick(v);
        }
    }
}
