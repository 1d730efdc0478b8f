/*
 * Holds an ActionSheetDialogFragment and forwards every click, with the clicked view, to that
 * class's static onCancelClick for that fragment.
 */
package com.sankuai.ng.common.widget.mobile.dialog;

import android.view.View;

class ActionSheetCancelClickListener implements View.OnClickListener {

    private final ActionSheetDialogFragment action;

    public ActionSheetCancelClickListener(ActionSheetDialogFragment action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        ActionSheetDialogFragment.onCancelClick(action, v);
    }
}
