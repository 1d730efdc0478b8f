/*
 * Relays a number-input popup's result to the detail fragment: the count, the real-time price
 * string and the discount index reach applyRealTimePrice unchanged and in the same order.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment.ResultListener;

public final class DishDetailNumberInputListener implements ResultListener {

    private final AbsDishDetailFragment fragment;

    public DishDetailNumberInputListener(AbsDishDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(double count, String realTimePrice, double discountIndex) {
        fragment.applyRealTimePrice(count, realTimePrice, discountIndex);
    }
}
