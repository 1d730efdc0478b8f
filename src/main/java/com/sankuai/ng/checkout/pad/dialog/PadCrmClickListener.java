/*
 * Forwards clicks on the stored-value check dialog's confirm button to its onCloseClick, which
 * dismisses the dialog.
 */
package com.sankuai.ng.checkout.pad.dialog;

import android.view.View;

class PadCrmClickListener implements View.OnClickListener {

    private final PadCrmStorePayCheckDialog dialog;

    public PadCrmClickListener(PadCrmStorePayCheckDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.onCloseClick(view);
    }
}
