/*
 * Forwards confirm-button clicks to the dialog's onConfirmClick, which starts reason validation
 * and then the submit path.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog.side;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    private final BaseSideGoodsRefundsDialog dialog;

    public ConfirmClickListener(BaseSideGoodsRefundsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onConfirmClick(v);
    }
}
