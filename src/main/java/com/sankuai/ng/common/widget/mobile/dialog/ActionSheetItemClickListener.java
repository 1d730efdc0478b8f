/*
 * Binds one item to one fragment at construction, so each item needs its own instance; every click
 * forwards the fragment, item and view to static onItemClick.
 */
package com.sankuai.ng.common.widget.mobile.dialog;

import android.view.View;

class ActionSheetItemClickListener implements View.OnClickListener {
    private final Object item;
    private final ActionSheetDialogFragment fragment;

    public ActionSheetItemClickListener(ActionSheetDialogFragment fragment, Object item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ActionSheetDialogFragment.onItemClick(fragment, item, v);
    }
}
