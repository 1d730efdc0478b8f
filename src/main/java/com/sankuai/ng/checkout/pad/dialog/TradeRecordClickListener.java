/*
 * Forwards clicks on the trade-record dialog's confirm button to its onCloseClick, which dismisses
 * the dialog.
 */
package com.sankuai.ng.checkout.pad.dialog;

import android.view.View;

class TradeRecordClickListener implements View.OnClickListener {

    private final TradeRecordDetailDialog dialog;

    public TradeRecordClickListener(TradeRecordDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.onCloseClick(view);
    }
}
