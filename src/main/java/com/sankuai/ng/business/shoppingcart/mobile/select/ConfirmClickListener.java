/*
 * Click on the confirm button of SelectGoodsActivity: confirms the selection.
 */
package com.sankuai.ng.business.shoppingcart.mobile.select;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    private final SelectGoodsActivity activity;

    ConfirmClickListener(SelectGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SelectGoodsActivity.handleConfirmClick(this.activity, view);
    }
}
