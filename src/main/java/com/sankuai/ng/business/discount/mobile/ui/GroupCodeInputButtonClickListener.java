/*
 * The discount confirm dialog's left-button click: hands the click to ConfirmDialog.onLeftClick,
 * which runs the left listener and then dismisses the dialog.
 */
package com.sankuai.ng.business.discount.mobile.ui;

import android.view.View;

class GroupCodeInputButtonClickListener implements View.OnClickListener {
    private final ConfirmDialog dialog;

    GroupCodeInputButtonClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onLeftClick(v);
    }
}
