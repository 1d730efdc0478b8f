/*
 * Forwards every click to the held dialog's onOkClicked, which closes the service fee list.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block.servicefee;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    private final ServiceFeeListDialog dialog;

    public DismissClickListener(ServiceFeeListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onOkClicked(v);
    }
}
