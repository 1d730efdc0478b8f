/*
 * Forwards a checker view's status change to the combo popup fragment, passing the new checked
 * flag unchanged into setBoxSelected on every callback.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import com.sankuai.erp.waiter.ng.member.view.CheckerView.CheckerStatusListener;

public final class DishComboCheckedListener implements CheckerStatusListener {

    private final BaseDishComboPopupWindowFragment fragment;

    public DishComboCheckedListener(BaseDishComboPopupWindowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStatusChanged(boolean checked) {
        fragment.setBoxSelected(checked);
    }
}
