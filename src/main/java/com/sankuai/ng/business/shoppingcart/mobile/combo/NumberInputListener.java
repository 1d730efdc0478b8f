/*
 * Passes a NumberInputDialog result unchanged to BaseComboGoodsDialogFragment.onPriceChanged, with
 * the entered value, its fromType and totalPrice, for the captured fragment.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo;

import com.sankuai.ng.common.widget.mobile.dialog.NumberInputDialog;

class NumberInputListener implements NumberInputDialog.ResultListener {

    private final BaseComboGoodsDialogFragment fragment;

    public NumberInputListener(BaseComboGoodsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(double value, String fromType, double totalPrice) {
        BaseComboGoodsDialogFragment.onPriceChanged(fragment, value, fromType, totalPrice);
    }
}
