/*
 * Forwards clicks on the confirm button to the dialog's onConfirmClick, which checks the reason
 * and hands the result to the confirm listener.
 */
package com.sankuai.ng.business.shoppingcart.mobile.widget.dialog;

import android.view.View;

import com.sankuai.ng.common.widget.mobile.ViewClickListener;

class ConfirmClickListener extends ViewClickListener {

    private final BaseCancelOrderDialog dialog;

    ConfirmClickListener(BaseCancelOrderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onViewClick(View v) {
        dialog.onConfirmClick(v);
    }
}
