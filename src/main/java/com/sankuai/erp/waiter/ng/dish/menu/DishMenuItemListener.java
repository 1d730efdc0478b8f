/*
 * Reacts to any data change reported by DishGroupExpandableAdapter by asking the activity to
 * scroll the group list to its centre, whatever changed.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.sankuai.erp.waiter.ng.dish.menu.view.adapter.DishGroupExpandableAdapter;

public final class DishMenuItemListener implements DishGroupExpandableAdapter.OnDataChangedListener {
    private final DishMvpActivity activity;

    public DishMenuItemListener(DishMvpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChanged() {
        activity.requestScrollGroupListToCenter();
    }
}
