/*
 * Relays a number-input popup's result to the combo popup fragment: the count, the real-time price
 * string and the discount index reach updatePrice unchanged and in the same order.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment.ResultListener;

public final class DishComboNumberInputListener implements ResultListener {

    private final BaseDishComboPopupWindowFragment fragment;

    public DishComboNumberInputListener(BaseDishComboPopupWindowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(double count, String realTimePrice, double discountIndex) {
        fragment.updatePrice(count, realTimePrice, discountIndex);
    }
}
