/*
 * Routes a click to ActionSheetDialogFragment.onCloseClick, passing the clicked view along. If
 * PatchProxy reports a redirect for this method, the redirect takes the click instead.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActionSheetDismissClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment is fixed at construction and never swapped, so a listener serves only the
     * fragment it was built with.
     */
    private final ActionSheetDialogFragment fragment;

    public ActionSheetDismissClickListener(ActionSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // When this check succeeds, the fragment's onCloseClick is skipped entirely.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "aa0e4f86e84e59e75b35af883c755b8e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "aa0e4f86e84e59e75b35af883c755b8e", new Class[]{View.class}, Void.TYPE);
        } else {
            fragment.onCloseClick(v);
        }
    }
}
