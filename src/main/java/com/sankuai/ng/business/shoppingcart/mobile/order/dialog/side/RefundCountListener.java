/*
 * 退加料行的退的数量变化：记下新数量，报损数量不超过它，再通知弹窗刷新汇总。
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog.side;

import com.sankuai.ng.common.widget.mobile.view.NumberLayout;

class RefundCountListener implements NumberLayout.OnCountChangeListener {
    /**
     * This is the breakage widget of the same row, and its maximum follows the refund count.
     */
    private final NumberLayout breakageCountLayout;
    private final RefundItem item;
    private final RefreshListener listener;

    RefundCountListener(NumberLayout breakageCountLayout, RefundItem item, RefreshListener listener) {
        this.breakageCountLayout = breakageCountLayout;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void onCountChanged(int count, boolean isIncrease) {
        // The refund count is recorded first so that refresh sees the new value; the third
        // argument is always true here.
        GoodsViewHolder.setItemCount(item, count, true);
        // Breakage cannot exceed the refund count; for example, refunding 2 caps breakage at 2.
        breakageCountLayout.setMaxNum(count);
        // The listener is optional, so the count is still recorded when no refresh target exists.
        if (listener != null) {
            listener.refresh();
        }
    }
}
