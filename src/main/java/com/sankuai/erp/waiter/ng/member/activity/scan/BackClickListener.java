/*
 * Back-button listener for the scan screen. MemberScanActivity attaches it to view_back in
 * onCreate, and each click calls onBackClick, which finishes the page without setting a result.
 */
package com.sankuai.erp.waiter.ng.member.activity.scan;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 返回按钮点击
 */
public final class BackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MemberScanActivity activity;

    public BackClickListener(MemberScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Patch hook: an installed patch replaces this forwarding.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "dd3e9e564df952c448c70c45e1c70846", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "dd3e9e564df952c448c70c45e1c70846", new Class[]{View.class}, Void.TYPE);
            return;
        }
        activity.onBackClick(view);
    }
}
