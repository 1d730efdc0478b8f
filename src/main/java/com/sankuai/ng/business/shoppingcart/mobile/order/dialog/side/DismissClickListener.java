/*
 * Forwards close-button clicks to the dialog's onCloseClick, which dismisses it with state loss
 * allowed.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog.side;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    private final BaseSideGoodsRefundsDialog dialog;

    public DismissClickListener(BaseSideGoodsRefundsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onCloseClick(v);
    }
}
