/*
 * Forwards the picker's selection to onBreakageChanged on the refund dialog given at construction,
 * passing the raw list on unchecked.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog;

import com.sankuai.ng.business.shoppingcart.mobile.order.dialog.breakage.BaseGoodsBreakageCountSelectDialog;

import java.util.List;

class BreakageCountCallback implements BaseGoodsBreakageCountSelectDialog.OnBreakageSelectedListener {
    private final BaseGoodsRefundsDialog dialog;

    public BreakageCountCallback(BaseGoodsRefundsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onBreakageSelected(List items) {
        dialog.onBreakageChanged(items);
    }
}
