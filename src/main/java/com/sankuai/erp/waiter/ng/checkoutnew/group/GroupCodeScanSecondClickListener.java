/*
 * Click listener for the scan screen that forwards every click, together with its View, to one
 * fixed GroupCodeScanActivity, unless PatchProxy finds a redirect in changeQuickRedirect.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Forwards clicks to the activity's onBackClick. GroupCodeScanInitClickListener is separate and
 * calls onInputClick.
 */
public final class GroupCodeScanSecondClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupCodeScanActivity activity;

    public GroupCodeScanSecondClickListener(GroupCodeScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When PatchProxy handles the click, the return keeps onBackClick from also running, so a
        // single tap never triggers both paths.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f33f3332def9f5057ba0143b30cfd545", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f33f3332def9f5057ba0143b30cfd545", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The clicked view is passed on unchanged, so the activity can tell which widget was
        // tapped.
        this.activity.onBackClick(view);
    }
}
