/*
 * Forwards each click on the view it is set on to the owning CScanBActivity's onRefreshClick, so
 * the activity method can act as a click handler without the activity itself implementing
 * View.OnClickListener.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.scan;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CScanBViewClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirector;
    private final CScanBActivity activity;

    public CScanBViewClickListener(CScanBActivity cScanBActivity) {
        this.activity = cScanBActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // When a Robust redirector is installed and supports this method, accessDispatch runs in
        // place of the body and the activity is not called.
        if (PatchProxy.isSupport(new Object[]{view}, this, redirector, false, "3a5570a619d3756561a818625620e4de", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, redirector, false, "3a5570a619d3756561a818625620e4de", new Class[]{View.class}, Void.TYPE);
        } else {
            this.activity.onRefreshClick(view);
        }
    }
}
