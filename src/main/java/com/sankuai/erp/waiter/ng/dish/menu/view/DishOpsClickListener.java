/*
 * Click listener that passes the clicked view to the ops popup fragment's onCancelClick, which
 * does all of the work.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import android.view.View;

public final class DishOpsClickListener implements View.OnClickListener {

    private final BaseOpsPopupWindowFragment fragment;

    public DishOpsClickListener(BaseOpsPopupWindowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onCancelClick(v);
    }
}
