/*
 * Forwards clicks to the given WaiterTablePopupWindowFragment's onCloseClicked, unless a redirect
 * registered in quickRedirect takes the call first.
 */
package com.sankuai.erp.waiter.ng.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WaiterTableClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    private final WaiterTablePopupWindowFragment fragment;

    public WaiterTableClickListener(WaiterTablePopupWindowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // When PatchProxy reports that quickRedirect supports this call, the call is dispatched
        // there and onCloseClicked is skipped.
        if(PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "4d8b3e12c4a91a3ceb582ec276eca0b0", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "4d8b3e12c4a91a3ceb582ec276eca0b0", new Class[]{View.class}, Void.TYPE);
            return;
        }
        fragment.onCloseClicked(v);
    }
}
