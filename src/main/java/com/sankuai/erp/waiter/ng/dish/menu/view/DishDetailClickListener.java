/*
 * Click listener that passes the clicked view to the detail fragment's onWeightConfirmClick, which
 * does all of the work.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import android.view.View;

public final class DishDetailClickListener implements View.OnClickListener {

    private final AbsDishDetailFragment fragment;

    public DishDetailClickListener(AbsDishDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onWeightConfirmClick(v);
    }
}
