/*
 * Forwards clicks on the print row to the dialog's togglePrint, which flips the print checkbox and
 * so triggers its permission check.
 */
package com.sankuai.ng.business.shoppingcart.mobile.widget.dialog;

import android.view.View;

class PrintToggleClickListener implements View.OnClickListener {

    private final BaseCancelOrderDialog dialog;

    public PrintToggleClickListener(BaseCancelOrderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View eventView) {
        dialog.togglePrint(eventView);
    }
}
