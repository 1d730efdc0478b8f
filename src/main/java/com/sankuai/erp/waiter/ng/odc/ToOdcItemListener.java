/*
 * Implements the adapter's item-click callback by asking the fragment to open the detail view for
 * the clicked order item, unless a Robust redirect takes the call.
 */
package com.sankuai.erp.waiter.ng.odc;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.odc.adapter.ToOdcOrderAdapter;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItem;

public final class ToOdcItemListener implements ToOdcOrderAdapter.ToOdcItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held strongly, so an adapter that keeps this listener also keeps the fragment reachable.
     */
    private final ToOdcFragment fragment;

    public ToOdcItemListener(ToOdcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(OdcOrderItem item) {
        // If the redirect check passes, the item goes to accessDispatch and openOrderDetail is not
        // reached.
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "5eceac6b879e1a4e232c23c26896e2b2", 4611686018427387904L, new Class[]{OdcOrderItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "5eceac6b879e1a4e232c23c26896e2b2", new Class[]{OdcOrderItem.class}, Void.TYPE);
            return;
        }
        // The item is forwarded unchanged, so a null item from the adapter reaches the fragment as
        // null.
        fragment.openOrderDetail(item);
    }
}
