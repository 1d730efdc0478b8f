/*
 * Routes print checkbox changes into the dialog's onPrintChecked, where the no-print permission
 * decides whether the change stays.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog;

import android.widget.CompoundButton;

class PrintCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final BaseGoodsRefundsDialog dialog;

    public PrintCheckListener(BaseGoodsRefundsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean b) {
        dialog.onPrintChecked(view, b);
    }
}
