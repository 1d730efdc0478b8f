/*
 * Binds one dish row's data to a click listener: the adapter, the dish, its position and its view
 * holder are captured when the listener is created, and a click hands them, together with the
 * clicked view, to RefundsAddDishEditAdapter.onDishItemClick.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.widget.recyclerviewadapter.BaseViewHolder;

public final class RefundsAddDishItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private final OrderDishBean dish;
    /**
     * Captured when the listener is built, so it is the position at that time and is not updated
     * if the list later shifts.
     */
    private final int position;
    private final BaseViewHolder holder;
    private final RefundsAddDishEditAdapter adapter;

    public RefundsAddDishItemClickListener(RefundsAddDishEditAdapter adapter, OrderDishBean dish, int position, BaseViewHolder holder) {
        this.adapter = adapter;
        this.dish = dish;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // An installed patch for this method handles the click instead of the adapter.
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "b03d10ee9d814a244e1efb056befbcbc", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "b03d10ee9d814a244e1efb056befbcbc", new Class[]{View.class}, Void.TYPE);
            return;
        }
        adapter.onDishItemClick(dish, position, holder, view);
    }
}
