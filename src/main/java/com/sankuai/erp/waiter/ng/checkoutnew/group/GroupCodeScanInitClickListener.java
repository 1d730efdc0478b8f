/*
 * Click listener for the scan screen that forwards every click, together with its View, to one
 * fixed GroupCodeScanActivity, unless PatchProxy finds a redirect in changeQuickRedirect.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Forwards clicks to the activity's onInputClick. GroupCodeScanSecondClickListener is separate and
 * calls onBackClick.
 */
public final class GroupCodeScanInitClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupCodeScanActivity activity;

    public GroupCodeScanInitClickListener(GroupCodeScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When PatchProxy handles the click, the return keeps onInputClick from also running, so
        // the click is handled exactly once.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6471f5cc4832328d6bf6dc901728a6c6", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6471f5cc4832328d6bf6dc901728a6c6", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The clicked view is passed on unchanged, so the activity can tell which widget was
        // tapped.
        this.activity.onInputClick(view);
    }
}
