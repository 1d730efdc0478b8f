/*
 * 退菜弹窗报损方式“整份报损”：子菜报损数同主菜。
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog;

import android.view.View;

class BreakageAllClickListener implements View.OnClickListener {
    /**
     * This dialog owns the breakage options and handles the choice.
     */
    private final BaseGoodsRefundsDialog dialog;

    BreakageAllClickListener(BaseGoodsRefundsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed on; all the logic for "whole breakage" lives in the dialog.
        dialog.onAllBreakageSelected(v);
    }
}
