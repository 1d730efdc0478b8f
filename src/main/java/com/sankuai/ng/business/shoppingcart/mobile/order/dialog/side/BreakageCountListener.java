/*
 * 退加料行的报损数量变化：记到该行。
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog.side;

import com.sankuai.ng.common.widget.mobile.view.NumberLayout;

class BreakageCountListener implements NumberLayout.OnCountChangeListener {
    /**
     * This is the row whose breakage count the widget edits.
     */
    private final RefundItem item;

    BreakageCountListener(RefundItem item) {
        this.item = item;
    }

    @Override
    public void onCountChanged(int count, boolean isIncrease) {
        // Only stores the count; unlike the refund-count listener, it sends no refresh.
        item.setBreakageCount(count);
    }
}
