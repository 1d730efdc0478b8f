/*
 * Implements the adapter's item-click callback by opening the detail view for the clicked order
 * item in the fragment, guarded by a Robust redirect check.
 */
package com.sankuai.erp.waiter.ng.odc;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.odc.adapter.OdcedOrderAdapter;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItem;

public final class OdcedItemListener implements OdcedOrderAdapter.OdcedItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept strongly, so an adapter holding this listener also keeps the fragment reachable.
     */
    private final OdcedFragment fragment;

    public OdcedItemListener(OdcedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(OdcOrderItem item) {
        // If a redirect is reported, accessDispatch receives the item and openOrderDetail is not
        // called from here.
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "e82b7dfe74f1e322e52d7544152acf44", 4611686018427387904L, new Class[]{OdcOrderItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "e82b7dfe74f1e322e52d7544152acf44", new Class[]{OdcOrderItem.class}, Void.TYPE);
            return;
        }
        // The item is passed as is, so a null item from the adapter reaches openOrderDetail as
        // null.
        fragment.openOrderDetail(item);
    }
}
