/*
 * Forwards clicks on the breakage row to the dialog's toggleBreakage, which flips the breakage
 * checkbox.
 */
package com.sankuai.ng.business.shoppingcart.mobile.widget.dialog;

import android.view.View;

class BreakageClickListener implements View.OnClickListener {

    private final BaseCancelOrderDialog dialog;

    BreakageClickListener(BaseCancelOrderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.toggleBreakage(v);
    }
}
