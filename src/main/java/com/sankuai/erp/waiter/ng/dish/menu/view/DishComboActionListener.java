/*
 * Bridges the combo adapter's data-changed callback to the combo popup fragment: each
 * onDataChanged call triggers refreshBoxAndPrice on the fragment and does nothing else.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import com.sankuai.erp.waiter.ng.dish.menu.view.adapter.DishComboAdapter.DataChangedListener;

public final class DishComboActionListener implements DataChangedListener {

    private final BaseDishComboPopupWindowFragment fragment;

    public DishComboActionListener(BaseDishComboPopupWindowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChanged() {
        fragment.refreshBoxAndPrice();
    }
}
