/*
 * Forwards a click to MemberVerifyDialog.onNegativeClick; bindListeners attaches one to btnRight,
 * where that path ends in the view model's submit.
 */
package com.sankuai.erp.waiter.ng.member.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NegativeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The listener holds the dialog for as long as the view keeps this listener.
     */
    private final MemberVerifyDialog dialog;

    public NegativeClickListener(MemberVerifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "a4cbec87d809f00f04355d90f609e7df", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "a4cbec87d809f00f04355d90f609e7df", new Class[]{View.class}, Void.TYPE);
        } else {
            dialog.onNegativeClick(view);
        }
    }
}
