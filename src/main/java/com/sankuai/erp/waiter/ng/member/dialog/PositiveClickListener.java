/*
 * Forwards a click to MemberVerifyDialog.onPositiveClick, which runs the dialog's positive
 * listener and then dismisses it.
 */
package com.sankuai.erp.waiter.ng.member.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PositiveClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    private final MemberVerifyDialog dialog;

    public PositiveClickListener(MemberVerifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "8e5036deb024835bf6443b7a71a87f98", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "8e5036deb024835bf6443b7a71a87f98", new Class[]{View.class}, Void.TYPE);
        } else {
            // The clicked view is passed on so the listener set through setDismissListener
            // receives it.
            dialog.onPositiveClick(view);
        }
    }
}
