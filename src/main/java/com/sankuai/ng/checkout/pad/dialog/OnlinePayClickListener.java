/*
 * Forwards clicks on the online-pay dialog's confirm button to its onCloseClick, which dismisses
 * the dialog.
 */
package com.sankuai.ng.checkout.pad.dialog;

import android.view.View;

class OnlinePayClickListener implements View.OnClickListener {

    private final OnlinePayDetailDialog dialog;

    public OnlinePayClickListener(OnlinePayDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.onCloseClick(view);
    }
}
