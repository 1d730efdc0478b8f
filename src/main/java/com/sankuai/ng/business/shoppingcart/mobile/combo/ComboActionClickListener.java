/*
 * Turns a click on its view into a call to BaseComboGoodsDialogFragment.onSaveClick for the
 * fragment captured at construction.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo;

import android.view.View;

class ComboActionClickListener implements View.OnClickListener {


    private final BaseComboGoodsDialogFragment fragment;

    public ComboActionClickListener(BaseComboGoodsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BaseComboGoodsDialogFragment.onSaveClick(fragment, v);
    }
}
