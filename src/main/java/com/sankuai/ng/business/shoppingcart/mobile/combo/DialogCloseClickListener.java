/*
 * Turns a click on its view into a call to BaseComboGoodsDialogFragment.onCancel for the fragment
 * captured at construction.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo;

import android.view.View;

class DialogCloseClickListener implements View.OnClickListener {
    private final BaseComboGoodsDialogFragment fragment;

    public DialogCloseClickListener(BaseComboGoodsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BaseComboGoodsDialogFragment.onCancel(fragment, v);
    }
}
