/*
 * A click listener that passes each click and its view to the fragment's retry handler, unless a
 * Robust redirect takes over.
 */
package com.sankuai.erp.waiter.ng.odc;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ToOdcClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A strong reference, so the fragment stays reachable while any view holds this listener.
     */
    private final ToOdcFragment fragment;

    public ToOdcClickListener(ToOdcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // On a reported redirect the click goes to accessDispatch and onRetryClicked is not
        // called.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "eac9e37423b53b012b649ecf8bd55017", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "eac9e37423b53b012b649ecf8bd55017", new Class[]{View.class}, Void.TYPE);
            return;
        }
        fragment.onRetryClicked(v);
    }
}
