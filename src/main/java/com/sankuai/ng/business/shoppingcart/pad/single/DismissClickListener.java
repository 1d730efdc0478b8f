/*
 * Click listener for the pad dialog's header back button; every click goes to onDeleteClick, which
 * dismisses the dialog.
 */
package com.sankuai.ng.business.shoppingcart.pad.single;

import android.view.View;

class DismissClickListener implements View.OnClickListener{
    private final PickNormalGoodsDialog dialog;

    public DismissClickListener(PickNormalGoodsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onDeleteClick(v);
    }
}
