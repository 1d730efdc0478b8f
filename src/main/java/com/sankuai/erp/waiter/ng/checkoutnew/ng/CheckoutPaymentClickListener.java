/*
 * Turns an item-list click into a call to NewCheckoutFragment.onPayItemDetail, casting the item to
 * OrderPayBean, so it only fits lists whose items are of that type.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.ng;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.adapter.ItemListAdapter;
import com.sankuai.erp.waiter.ng.checkoutnew.bean.OrderPayBean;

public final class CheckoutPaymentClickListener implements ItemListAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final NewCheckoutFragment fragment;

    public CheckoutPaymentClickListener(NewCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, final int position, Object item) {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(position), item}, this, changeQuickRedirect, false, "f1fe81d8a1562b29cb19128d8f8e366f", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, new Integer(position), item}, this, changeQuickRedirect, false, "f1fe81d8a1562b29cb19128d8f8e366f", new Class[]{View.class, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        // A list item of another type makes this cast throw ClassCastException inside the click
        // callback; a null item is passed to onPayItemDetail as null.
        this.fragment.onPayItemDetail(v, position, (OrderPayBean) item);

    }
}
