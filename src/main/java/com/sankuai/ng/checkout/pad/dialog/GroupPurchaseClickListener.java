/*
 * Forwards clicks on the group-purchase dialog's confirm button to its onCloseClick, which
 * dismisses the dialog.
 */
package com.sankuai.ng.checkout.pad.dialog;

import android.view.View;

class GroupPurchaseClickListener implements View.OnClickListener {

    private final GroupPurchasePayDetailDialog dialog;

    public GroupPurchaseClickListener(GroupPurchasePayDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.onCloseClick(view);
    }
}
