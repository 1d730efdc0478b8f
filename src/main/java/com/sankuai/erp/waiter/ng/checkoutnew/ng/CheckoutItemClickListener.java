/*
 * Hands item-list clicks to NewCheckoutFragment.onPayItemRetry with the view, position and raw
 * item; no cast is made here, so any item type reaches the fragment and checking it is left to the
 * fragment's method.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.ng;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.adapter.ItemListAdapter;

public final class CheckoutItemClickListener implements ItemListAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final NewCheckoutFragment fragment;

    public CheckoutItemClickListener(NewCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, final int position, Object item) {
        // The position argument is boxed into an Integer because PatchProxy takes the arguments as
        // an Object array alongside their Class types.
        if (PatchProxy.isSupport(new Object[]{v, new Integer(position), item}, this, changeQuickRedirect, false, "4df2d85adf3713f7c06ac1acb7fecdc5", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, new Integer(position), item}, this, changeQuickRedirect, false, "4df2d85adf3713f7c06ac1acb7fecdc5", new Class[]{View.class, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        this.fragment.onPayItemRetry(v, position, item);
    }
}
