/*
 * Forwards clicks on its view to the activity's onSearchIconClick, a separate entry point from
 * DishMenuClickListener's onSearchBoxClick.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.view.View;

public final class DishMenuLayoutClickListener implements View.OnClickListener {
    private final DishMvpActivity activity;

    public DishMenuLayoutClickListener(DishMvpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSearchIconClick(view);
    }
}
