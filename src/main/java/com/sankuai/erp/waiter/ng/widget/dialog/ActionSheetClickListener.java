/*
 * Forwards a click on a view to the owning ActionSheetDialogFragment's onBackgroundClick, passing
 * the clicked view along. If PatchProxy reports a redirect for this method through
 * changeQuickRedirect, the redirect handles the click instead.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActionSheetClickListener implements View.OnClickListener {
    /**
     * This field is static and not final, so a value assigned here applies to every instance of
     * this listener at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ActionSheetDialogFragment fragment;

    public ActionSheetClickListener(ActionSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // When this check succeeds, accessDispatch runs and the fragment is not called at all for
        // this click.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "79f6f7379e0308727ed32259cb74ec46", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "79f6f7379e0308727ed32259cb74ec46", new Class[]{View.class}, Void.TYPE);
        } else {
            fragment.onBackgroundClick(v);
        }
    }
}
