/*
 * 退菜弹窗报损方式“按子菜报损”：逐个子菜选择报损数。
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog;

import android.view.View;

class BreakageSubClickListener implements View.OnClickListener {
    /**
     * This dialog owns the breakage options and handles the choice.
     */
    private final BaseGoodsRefundsDialog dialog;

    BreakageSubClickListener(BaseGoodsRefundsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed on; the per-sub-dish handling lives in the dialog.
        dialog.onSubBreakageSelected(v);
    }
}
