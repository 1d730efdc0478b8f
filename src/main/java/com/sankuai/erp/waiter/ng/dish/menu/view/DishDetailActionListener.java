/*
 * Turns a dish detail action callback into a price refresh: each onActionTriggered call runs
 * refreshPrice on the held detail fragment.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

public final class DishDetailActionListener implements DishDetailMethodView.OnDishDetailActionListener {

    private final AbsDishDetailFragment fragment;

    public DishDetailActionListener(AbsDishDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionTriggered() {
        fragment.refreshPrice();
    }
}
