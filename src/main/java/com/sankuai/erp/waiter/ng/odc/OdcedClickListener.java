/*
 * A click listener that sends every click to the fragment's retry handler, with the clicked view
 * passed along; a Robust redirect may take the call.
 */
package com.sankuai.erp.waiter.ng.odc;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OdcedClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A strong reference, so a view holding this listener also keeps the fragment reachable.
     */
    private final OdcedFragment fragment;

    public OdcedClickListener(OdcedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // If the redirect check passes, the click is dispatched elsewhere and onRetryClick is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d16e8d78f75416db7c46ab7e85c3ac8a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d16e8d78f75416db7c46ab7e85c3ac8a", new Class[]{View.class}, Void.TYPE);
            return;
        }
        fragment.onRetryClick(v);
    }
}
