/*
 * Ties a dish row to its edit click. Each listener captures the adapter, the dish and the row's
 * view holder when it is created. A click calls the adapter's onDishEditClick with all three plus
 * the clicked view, unless PatchProxy reports a redirect for this method.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.widget.recyclerviewadapter.BaseViewHolder;

public final class RefundsDishEditClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RefundsAddDishEditAdapter adapter;
    private final OrderDishBean dish;
    /**
     * The dish and the holder are fixed at construction and not re-read at click time, so the
     * adapter gets exactly the pair this listener was built with.
     */
    private final BaseViewHolder viewHolder;

    public RefundsDishEditClickListener(RefundsAddDishEditAdapter adapter, OrderDishBean dish, BaseViewHolder viewHolder) {
        this.adapter = adapter;
        this.dish = dish;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7bf9c88fb0a7ce7b7a94fdf7d981a54b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7bf9c88fb0a7ce7b7a94fdf7d981a54b", new Class[]{View.class}, Void.TYPE);
        } else {
            // The arguments go in the order dish, holder, then the clicked view.
            adapter.onDishEditClick(dish, viewHolder, v);
        }
    }
}
