/*
 * Routes item-list clicks to NewCheckoutFragment.onPayItemDelete, casting the item to
 * OrderPayBean; apart from the fragment method it calls, its shape matches
 * CheckoutPaymentClickListener, so which of the two a list is given decides whether
 * onPayItemDetail or onPayItemDelete runs on a tap.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.ng;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.adapter.ItemListAdapter;
import com.sankuai.erp.waiter.ng.checkoutnew.bean.OrderPayBean;

public final class CheckoutPaymentItemClickListener implements ItemListAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final NewCheckoutFragment fragment;

    public CheckoutPaymentItemClickListener(NewCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, final int position, Object item) {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(position), item}, this, changeQuickRedirect, false, "02bd942807b4366eb3a1be1489a7a2be", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, new Integer(position), item}, this, changeQuickRedirect, false, "02bd942807b4366eb3a1be1489a7a2be", new Class[]{View.class, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        // Items that are not OrderPayBean make the cast throw before onPayItemDelete is reached.
        this.fragment.onPayItemDelete(v, position, (OrderPayBean) item);
    }
}
