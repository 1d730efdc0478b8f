/*
 * Click listener that hands the clicked view to the combo detail fragment's onFooterCloseClicked,
 * which does all of the work.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import android.view.View;

public final class DishComboDeleteClickListener implements View.OnClickListener {

    private final DishComboDetailFragment fragment;

    public DishComboDeleteClickListener(DishComboDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onFooterCloseClicked(v);
    }
}
