/*
 * Forwards a click into ConfirmDialogFragment.onCancelClick, passing the clicked view through
 * unchanged; it keeps one fragment reference, fixed at construction, and holds no other state.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DialogCancelClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ConfirmDialogFragment fragment;

    public DialogCancelClickListener(ConfirmDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // When PatchProxy reports a patch for this method through changeQuickRedirect, the patch
        // handles the click and the fragment is not called.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b631a342bc0be070a25a5d806a0f6b5d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b631a342bc0be070a25a5d806a0f6b5d", new Class[]{View.class}, Void.TYPE);
        } else {
            fragment.onCancelClick(v);
        }
    }
}
