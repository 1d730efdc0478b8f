/*
 * Forwards clicks on the print row to the dialog's onPrintToggleClick, which inverts the print
 * checkbox.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog.side;

import android.view.View;

class PrintToggleClickListener implements View.OnClickListener {
    private final BaseSideGoodsRefundsDialog dialog;

    public PrintToggleClickListener(BaseSideGoodsRefundsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onPrintToggleClick(v);
    }
}
