/*
 * Forwards every click on the view it is attached to into the activity's onSearchBoxClick, passing
 * the clicked view through unchanged.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.view.View;

public final class DishMenuClickListener implements View.OnClickListener {
    private final DishMvpActivity activity;

    public DishMenuClickListener(DishMvpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSearchBoxClick(view);
    }
}
