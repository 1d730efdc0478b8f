/*
 * Adapts item-list clicks to the checkout fragment's coupon handler: onItemClick passes the view
 * and position through and casts the untyped item to CouponAdapter.CouponItem2 before calling
 * onCouponItemClick.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.ng;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.adapter.ItemListAdapter;

public final class CheckoutCouponClickListener implements ItemListAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final NewCheckoutFragment fragment;

    public CheckoutCouponClickListener(NewCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, final int position, Object item) {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(position), item}, this, changeQuickRedirect, false, "0c6f9056859be48ff707355b6a8c5485", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, new Integer(position), item}, this, changeQuickRedirect, false, "0c6f9056859be48ff707355b6a8c5485", new Class[]{View.class, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        // The cast throws ClassCastException if this listener is registered on a list whose items
        // are not CouponItem2, so it only fits lists backed by CouponAdapter; a null item passes
        // the cast unchanged.
        this.fragment.onCouponItemClick(v, position, (CouponAdapter.CouponItem2) item);
    }
}
