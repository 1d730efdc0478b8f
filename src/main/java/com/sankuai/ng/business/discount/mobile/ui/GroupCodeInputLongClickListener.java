/*
 * The discount confirm dialog's right-button click: hands the click to ConfirmDialog.onRightClick,
 * which runs the right listener and then dismisses the dialog.
 */
package com.sankuai.ng.business.discount.mobile.ui;

import android.view.View;

class GroupCodeInputLongClickListener implements View.OnClickListener {
    private final ConfirmDialog dialog;

    GroupCodeInputLongClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onRightClick(v);
    }
}
