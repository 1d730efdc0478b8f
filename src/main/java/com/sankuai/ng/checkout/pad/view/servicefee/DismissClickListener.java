/*
 * Forwards a click on the OK button to dismissDialog on the dialog given at construction, and
 * keeps a reference to that dialog.
 */
package com.sankuai.ng.checkout.pad.view.servicefee;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    private final PadServiceFeeListDialog dialog;

    public DismissClickListener(PadServiceFeeListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismissDialog(view);
    }
}
