/*
 * Holds an ActionSheetDialogFragment and forwards every click, with the clicked view, to that
 * class's static onBackgroundClick for that fragment.
 */
package com.sankuai.ng.common.widget.mobile.dialog;

import android.view.View;

class ActionSheetClickListener implements View.OnClickListener {

    private final ActionSheetDialogFragment fragment;

    public ActionSheetClickListener(ActionSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActionSheetDialogFragment.onBackgroundClick(fragment, v);
    }
}
