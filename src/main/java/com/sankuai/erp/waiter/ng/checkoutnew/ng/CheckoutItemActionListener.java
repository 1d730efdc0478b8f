/*
 * Routes item-list clicks to NewCheckoutFragment.onCouponItemQuery, passing view, position and
 * item through unchanged; unlike the casting item listeners here it makes no cast, so the fragment
 * decides how to read the item.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.ng;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.adapter.ItemListAdapter;

public final class CheckoutItemActionListener implements ItemListAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final NewCheckoutFragment fragment;

    public CheckoutItemActionListener(NewCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, final int position, Object item) {
        // If PatchProxy.isSupport is true the call goes to accessDispatch instead, and
        // onCouponItemQuery is not reached.
        if (PatchProxy.isSupport(new Object[]{v, new Integer(position), item}, this, changeQuickRedirect, false, "8d8a83d314d05e496bc2d7735527cdfc", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, new Integer(position), item}, this, changeQuickRedirect, false, "8d8a83d314d05e496bc2d7735527cdfc", new Class[]{View.class, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        this.fragment.onCouponItemQuery(v, position, item);
    }
}
