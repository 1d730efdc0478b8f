/*
 * Turns each change reported by the side dish adapter into a call to refreshPrice on the held
 * detail fragment, so that the price follows edits.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import com.sankuai.erp.waiter.ng.dish.menu.view.adapter.SideDishAdapter.ChangeListener;

public final class DishDetailItemListener implements ChangeListener {
    private final AbsDishDetailFragment fragment;

    public DishDetailItemListener(AbsDishDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        fragment.refreshPrice();
    }
}
